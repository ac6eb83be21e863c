/*
 * Returns s * i / i2 + i3 in int arithmetic, so the division truncates, for example scale(5, 3, 2,
 * 1) is 15 / 2 + 1 = 8.
 */
package app.bytes;

public final class ScaleMath {
    public static int scale(int s, int i, int i2, int i3) {
        return (s * i) / i2 + i3;
    }
}

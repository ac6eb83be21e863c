// Stand-in for the ads SDK's close-button size spec, under its scrambled name (not served by any registry).
package android.support.v4.media.session;

/** Left, right and bottom padding and the icon size, in dp. */
public final class b_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public b_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}

// Stand-in for the mobile ads SDK's object wrapper (not served by any registry).
package w4;

public class b_2<T> {
    public b_2(T object) {}
}

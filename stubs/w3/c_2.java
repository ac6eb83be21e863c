// Stand-in for the mobile ads SDK's ad request and its builder (not served by any registry).
package w3;

public class c_2 {
    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}

// Stand-in for the mobile ads SDK's ad listener (not served by any registry); f() is its "ad loaded" callback.
package w3;

public abstract class a_2 {
    public void f() {}
}

// Stand-in for the mobile ads SDK's javascript session engine (not served by any registry).
package app.bytes;

public class g6_2 implements d6_2 {
    public void M() {}
}

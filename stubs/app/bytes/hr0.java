// Stand-in for the mobile ads SDK's client singletons (not served by any registry).
package app.bytes;

public class hr0 {
    public static final hr0 j = new hr0();
    public final ClientApi b = new ClientApi();
    public final ou0 f = new ou0();
}

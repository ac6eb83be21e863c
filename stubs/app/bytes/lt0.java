// Stand-in for the mobile ads SDK's interstitial core (not served by any registry); it has no ad service.
package app.bytes;

public class lt0 {
    public vr0 e_4;
}

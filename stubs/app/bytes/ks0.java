// Stand-in for the mobile ads SDK's settings manager service (not served by any registry); it does nothing.
package app.bytes;

public class ks0 {
    public void H5(b7_2 adapterCreator) {}

    public void P() {}

    public void t4(String appId, w4.b_2<?> listener) {}

    public String A5() {
        return "";
    }
}

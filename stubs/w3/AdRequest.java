// Stand-in for the mobile ads SDK's ad request and its builder (not served by any registry).
package w3;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

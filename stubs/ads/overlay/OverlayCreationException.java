// Stand-in for the ads SDK's overlay creation failure (not served by any registry).
package ads.overlay;

public class OverlayCreationException extends Exception {
    public OverlayCreationException(String message) {
        super(message);
    }
}

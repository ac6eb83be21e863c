// Stand-in for the ads SDK's overlay close-button callback (not served by any registry).
package ads.overlay;

public interface CloseButtonHandler {
    void onCloseButtonClicked();
}

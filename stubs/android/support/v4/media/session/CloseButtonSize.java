// Stand-in for the ads SDK's close-button size spec (not served by any registry).
package android.support.v4.media.session;

/** Left, right and bottom padding and the icon size, in dp. */
public final class CloseButtonSize {
    public final int leftPadding;
    public final int rightPadding;
    public final int bottomPadding;
    public final int iconSize;

    public CloseButtonSize(int leftPadding, int rightPadding, int bottomPadding, int iconSize) {
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.bottomPadding = bottomPadding;
        this.iconSize = iconSize;
    }
}

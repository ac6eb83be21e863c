package ads.overlay;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import core.ClientServices;

/**
 * {@link FrameLayout} subclass that draws a close button with some additional invisible spacing.
 */
public final class CloseButtonLayout extends FrameLayout implements View.OnClickListener {
  public final ImageButton closeButton;
  public final CloseButtonHandler listener;

  /**
   * The paddings of buttonSize are in dp, and the top padding is always 0.
   */
  public CloseButtonLayout(Context context, android.support.v4.media.session.CloseButtonSize buttonSize, CloseButtonHandler listener) {
    super(context);
    this.listener = listener;
	  // Both the layout and the button send clicks here, so tapping the invisible spacing around
	  // the button also closes.
	  setOnClickListener(this);
    this.closeButton = new ImageButton(context);
    this.closeButton.setImageResource(android.R.drawable.btn_dialog);
    this.closeButton.setBackgroundColor(0);
    this.closeButton.setOnClickListener(this);
	  int left = ClientServices.instance.displayUtils.dpToPixels(
			  context.getResources().getDisplayMetrics(), buttonSize.leftPadding
	  );
	  int top = ClientServices.instance.displayUtils.dpToPixels(
			  context.getResources().getDisplayMetrics(), 0
	  );
	  int right = ClientServices.instance.displayUtils.dpToPixels(
			  context.getResources().getDisplayMetrics(),
			  buttonSize.rightPadding
	  );
	  int bottom = ClientServices.instance.displayUtils.dpToPixels(
			  context.getResources().getDisplayMetrics(),
			  buttonSize.bottomPadding
	  );

	  this.closeButton.setPadding(left, top, right, bottom);
	  this.closeButton.setContentDescription("Interstitial close button");
	  // The width is the left and right padding plus the icon size, and the height is the bottom
	  // padding plus the icon size. For example, paddings 4, 4 and 8 with icon size 32 give a 40 by
	  // 40 dp button.
	  int width = ClientServices.instance.displayUtils.dpToPixels(
			  context.getResources().getDisplayMetrics(),
			  buttonSize.leftPadding + buttonSize.rightPadding + buttonSize.iconSize
	  );

	  int height = ClientServices.instance.displayUtils.dpToPixels(
			  context.getResources().getDisplayMetrics(),
			  buttonSize.bottomPadding + buttonSize.iconSize
	  );

	  this.addView(this.closeButton, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
  }

  @Override
  public final void onClick(View view) {
    // With a null listener, clicks do nothing.
    if (this.listener != null) {
      this.listener.onCloseButtonClicked();
    }
  }

}

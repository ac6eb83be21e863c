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
   * buttonSize.a, b and c are the left, right and bottom padding in dp, and the top padding is
   * always 0.
   */
  public CloseButtonLayout(Context context, android.support.v4.media.session.b_2 buttonSize, CloseButtonHandler listener) {
    super(context);
    this.listener = listener;
	  // Both the layout and the button send clicks here, so tapping the invisible spacing around
	  // the button also closes.
	  setOnClickListener(this);
    this.closeButton = new ImageButton(context);
    this.closeButton.setImageResource(android.R.drawable.btn_dialog);
    this.closeButton.setBackgroundColor(0);
    this.closeButton.setOnClickListener(this);
	  int x = ClientServices.instance.displayUtils.dpToPixels(
			  context.getResources().getDisplayMetrics(), buttonSize.a
	  );
	  int top = ClientServices.instance.displayUtils.dpToPixels(
			  context.getResources().getDisplayMetrics(), 0
	  );
	  int x2 = ClientServices.instance.displayUtils.dpToPixels(
			  context.getResources().getDisplayMetrics(),
			  buttonSize.b
	  );
	  int x3 = ClientServices.instance.displayUtils.dpToPixels(
			  context.getResources().getDisplayMetrics(),
			  buttonSize.c
	  );

	  this.closeButton.setPadding(x, top, x2, x3);
	  this.closeButton.setContentDescription("Interstitial close button");
	  // The width is a + b + d and the height is c + d, in dp. For example, a=b=4, c=8 and d=32
	  // give a 40 by 40 dp button.
	  int size = ClientServices.instance.displayUtils.dpToPixels(
			  context.getResources().getDisplayMetrics(),
			  buttonSize.a + buttonSize.b + buttonSize.d
	  );

	  int margin = ClientServices.instance.displayUtils.dpToPixels(
			  context.getResources().getDisplayMetrics(),
			  buttonSize.c + buttonSize.d
	  );

	  this.addView(this.closeButton, new FrameLayout.LayoutParams(size, margin, Gravity.CENTER));
  }

  @Override
  public final void onClick(View view) {
    // With a null listener, clicks do nothing.
    if (this.listener != null) {
      this.listener.onCloseButtonClicked();
    }
  }

}

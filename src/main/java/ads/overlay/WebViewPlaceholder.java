/*
 * The constructor does all the work. It records the WebView's layout params, context, parent
 * ViewGroup and child index, then removes the view from that parent. If there is no ViewGroup
 * parent, it throws OverlayCreationException before anything is removed.
 */
package ads.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.AdWebView;

/**
 * Keeps track of the various fields within a WebView prior to ripping it out to create an overlay.
 */
public final class WebViewPlaceholder {
  public final ViewGroup.LayoutParams layoutParams;
  public final ViewGroup parentView;
  public final Context context;
  public final int childIndex;

  public WebViewPlaceholder(AdWebView webView) throws OverlayCreationException {
    this.layoutParams = webView.getLayoutParams();
    ViewParent parent = webView.getParent();
    this.context = webView.Q();

    if (parent == null || !(parent instanceof ViewGroup)) {
      throw new OverlayCreationException("Could not get the parent of the WebView for an overlay.");
    }

    this.parentView = (ViewGroup) parent;
    // The index is read before removeView, because afterwards the view is no longer a child and
    // could not be found.
    this.childIndex = parentView.indexOfChild(webView.getView());
    parentView.removeView(webView.getView());
    webView.q0(true);
  }
}

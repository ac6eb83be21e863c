// Stand-in for the ads SDK's ad web view (not served by any registry).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import app.bytes.ResultCallback;

public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }

    public Context Q() {
        return getContext();
    }

    public View getView() {
        return this;
    }

    /** Marks the view as moved into an overlay; this stand-in keeps no state for it. */
    public void q0(boolean inOverlay) {
    }

    /** Registers a handler for a path the ad's page calls; no ad page is ever loaded here. */
    public void f(String path, ResultCallback callback) {
    }
}

// Stand-in for the ads SDK's signal stage keys (not served by any registry).
package com.google.android.gms.internal.ads;

public enum SignalStage {
    SIGNALS,
    RENDERER
}

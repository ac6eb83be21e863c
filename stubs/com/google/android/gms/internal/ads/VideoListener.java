// Stand-in for the ads SDK's video view listener type (not served by any registry).
package com.google.android.gms.internal.ads;

public interface VideoListener {
}

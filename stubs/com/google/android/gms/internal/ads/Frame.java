// Stand-in for the ads SDK's frame (not served by any registry).
package com.google.android.gms.internal.ads;

public class Frame {
}

// Stand-in for the ads SDK's signal module (not served by any registry).
package com.google.android.gms.internal.ads;

public class SignalModule {
    public SignalModule(Builder builder, Object unused) {
    }

    public static class Builder {
        public String requestKey;
    }
}

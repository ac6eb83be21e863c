// Stand-in for the ads SDK's ad configuration (not served by any registry).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class RequestConfiguration {
    public static class Builder {
        public Context context;
        public Object targeting;

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}

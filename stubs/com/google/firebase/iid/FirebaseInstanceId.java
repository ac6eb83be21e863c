// Stand-in for Firebase's FirebaseInstanceId (not served by any registry).
package com.google.firebase.iid;

import instanceid.TokenStore;

public class FirebaseInstanceId {
    public static TokenStore j;

    public final Metadata c;

    /**
     * The library makes its instances from a FirebaseApp through getInstance(), not from an app id
     * string.
     */
    public FirebaseInstanceId(String appId) {
        c = new Metadata(appId);
    }

    public static class Metadata {
        private final String appId;

        Metadata(String appId) {
            this.appId = appId;
        }

        public String c() {
            return appId;
        }
    }
}

// Stand-in for the Google Mobile Ads SDK's javascript function request (not served by any registry).
package com.google.android.gms.internal.ads;

public class JsFunctionRequest {
    public Object argsSerializer;
    public Object functionName;
}

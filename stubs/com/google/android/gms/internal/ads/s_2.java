// Stand-in for an obfuscated class of the Google Mobile Ads SDK: a javascript function request (not served by any registry).
package com.google.android.gms.internal.ads;

public class s_2 {
    public Object c;
    public Object e_4;
}

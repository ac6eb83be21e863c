// Stand-in for the ads SDK's service registry (not served by any registry).
package services;

import com.google.android.gms.internal.ads.AdUtil;

public class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public final AdUtil adUtil = new AdUtil();
}

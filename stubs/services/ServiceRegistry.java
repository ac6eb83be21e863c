// Stand-in for the ads SDK's service registry (not served by any registry).
package services;

import com.google.android.gms.internal.ads.g0_2;

public class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public final g0_2 adUtil = new g0_2();
}

// Stand-in for the ads identifier client (not served by any registry).
package adid;

import android.content.Context;

import java.io.IOException;

import services.ServicesUnavailableException;

public final class AdIdClient {
    private AdIdClient() {}

    /** No advertising-id service is reachable here, so this always fails. */
    public static boolean isAdIdFakeForDebugLogging(Context context) throws IOException, ServicesUnavailableException {
        throw new ServicesUnavailableException("No advertising-id service");
    }
}

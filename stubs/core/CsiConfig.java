// Stand-in for the ads SDK's CSI reporter configuration (not served by any registry).
package core;

import android.content.Context;

public final class CsiConfig {
    public final Context context;
    public final String version;

    public CsiConfig(Context context, String version) {
        this.context = context;
        this.version = version;
    }
}

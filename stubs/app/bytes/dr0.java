// Stand-in for the mobile ads SDK's settings-manager factory (not served by any registry).
package app.bytes;

import android.content.Context;

public class dr0 {
    public dr0(ClientApi clientApi, Context context) {}

    public Object b(Context context, boolean remote) {
        return new SettingManagerService();
    }
}

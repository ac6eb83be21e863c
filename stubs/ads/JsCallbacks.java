// Stand-in for the ads SDK's registry of pending javascript callbacks (not served by any registry).
package ads;

import java.util.HashMap;
import java.util.Map;

public class JsCallbacks {
    public static final JsCallbacks registry = new JsCallbacks();

    public final Map<String, InvokeCallback> callbacks = new HashMap<>();

    public void register(String id, InvokeCallback callback) {
        callbacks.put(id, callback);
    }
}

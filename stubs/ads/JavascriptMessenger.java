// Stand-in for the ads SDK's javascript message channel (not served by any registry).
package ads;

import org.json.JSONObject;

public interface JavascriptMessenger {
    void postMessage(String name, JSONObject message);
}

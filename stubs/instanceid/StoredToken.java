// Stand-in for Firebase instance id's stored token encoding (not served by any registry).
package instanceid;

import org.json.JSONException;
import org.json.JSONObject;

public class StoredToken {
    public static String encode(String token, String appId, long timestamp) {
        try {
            return new JSONObject().put("token", token).put("appId", appId).put("timestamp", timestamp).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}

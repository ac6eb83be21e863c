// Stand-in for Firebase instance id's token store (not served by any registry).
package instanceid;

import android.content.SharedPreferences;

public class TokenStore {
    public final SharedPreferences preferences;

    public TokenStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String tokenKey(String entity, String scope, String subtype) {
        return entity + "|T|" + scope + "|" + subtype;
    }
}

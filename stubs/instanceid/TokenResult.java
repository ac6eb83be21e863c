// Stand-in for Firebase instance id's token result (not served by any registry).
package instanceid;

public class TokenResult {
    public final String id;
    public final String token;

    public TokenResult(String id, String token) {
        this.id = id;
        this.token = token;
    }
}

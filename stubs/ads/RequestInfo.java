// Stand-in for the ads SDK's ad request info (not served by any registry).
package ads;

public class RequestInfo {
}

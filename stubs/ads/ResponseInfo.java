// Stand-in for the ads SDK's ad response info (not served by any registry).
package ads;

public class ResponseInfo {
}

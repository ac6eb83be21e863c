// Stand-in for the ads SDK's native ad state (not served by any registry).
package ads;

public class NativeAdState {
}

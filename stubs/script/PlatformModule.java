// Stand-in for the ads SDK's script runtime: the platform module (not served by any registry).
package script;

public class PlatformModule {
}

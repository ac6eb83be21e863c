// Stand-in for the ads SDK's mediation native ad mapper (not served by any registry).
package mediationapi;

public class NativeMapper {
}

// Stand-in for the ads SDK's mediation native ad template (not served by any registry).
package mediationapi;

public class NativeTemplate {
}

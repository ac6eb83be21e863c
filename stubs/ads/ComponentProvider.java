// Stand-in for the ads SDK's component provider (not served by any registry).
package ads;

public interface ComponentProvider {
}

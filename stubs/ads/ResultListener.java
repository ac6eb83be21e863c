// Stand-in for the ads SDK's load result listener (not served by any registry).
package ads;

public interface ResultListener {
}

// Stand-in for the ads SDK's event executor (not served by any registry).
package ads;

public interface EventExecutor {
}

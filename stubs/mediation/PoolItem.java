// Stand-in for the ads SDK's pooled item (not served by any registry).
package mediation;

public class PoolItem {
}

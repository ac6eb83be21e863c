// Stand-in for the ads SDK's event listener interface (not served by any registry).
package app.bytes;

public interface EventListener {
}

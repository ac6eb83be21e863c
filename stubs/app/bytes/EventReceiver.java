// Stand-in for the ads SDK's event receiver interface (not served by any registry).
package app.bytes;

public interface EventReceiver {
}

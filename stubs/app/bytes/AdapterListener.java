// Stand-in for the ads SDK's adapter listener interface (not served by any registry).
package app.bytes;

public interface AdapterListener {
}

// Stand-in for the ads SDK's result callback interface (not served by any registry).
package app.bytes;

public interface ResultCallback {
}

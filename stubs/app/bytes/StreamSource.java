// Stand-in for the ads SDK's data stream source (not served by any registry).
package app.bytes;

public interface StreamSource {
}

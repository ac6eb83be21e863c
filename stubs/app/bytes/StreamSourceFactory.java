// Stand-in for the ads SDK's stream source factory interface (not served by any registry).
package app.bytes;

public interface StreamSourceFactory {
    StreamSource createSource();
}

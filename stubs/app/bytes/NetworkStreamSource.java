// Stand-in for the ads SDK's network stream source (not served by any registry).
package app.bytes;

public class NetworkStreamSource implements StreamSource {
    public final String path;
    public final StreamClient client;
    public final int connectTimeout;
    public final int readTimeout;
    public final Object extraOptions;

    public NetworkStreamSource(String path, StreamClient client, int connectTimeout, int readTimeout, Object extraOptions) {
        this.path = path;
        this.client = client;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.extraOptions = extraOptions;
    }
}

// Stand-in for the ads SDK's stream client settings (not served by any registry).
package app.bytes;

public class StreamConfig {
    public boolean detached;
    public int connectTimeout;
    public int readTimeout;
    public Object extraOptions;
}

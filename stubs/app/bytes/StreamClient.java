// Stand-in for the ads SDK's stream client (not served by any registry).
package app.bytes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StreamClient {
    public final StreamConfig config;
    public final List<WeakReference<StreamSource>> sources = new ArrayList<>();

    public StreamClient(StreamConfig config) {
        this.config = config;
    }
}

// Stand-in for the measurement SDK's central component (not served by any registry).
package measurement;

import android.util.Log;

public class MeasurementHost {
    public Config config = new Config();
    public final String appId;
    private final MeasurementServiceClient serviceClient = new MeasurementServiceClient(this);

    public MeasurementHost(String appId) {
        this.appId = appId;
    }

    public Metadata metadata() {
        return new Metadata(appId);
    }

    public Logger logger() {
        return new Logger();
    }

    public MeasurementServiceClient serviceClient() {
        return serviceClient;
    }

    /** Serves each flag's default: no per-app values are served here. */
    public static class Config {
        public Object lookup(String appId, MeasurementFlags flag) {
            return flag.defaultValue;
        }
    }

    public static final class Metadata {
        private final String id;

        Metadata(String id) {
            this.id = id;
        }

        public String id() {
            return id;
        }
    }

    public static final class Logger {
        public final Channel error = new Channel();
    }

    public static final class Channel {
        public void log(String message) {
            Log.e("Measurement", message);
        }

        public void logWithValue(String message, Object value) {
            log(message + ": " + value);
        }
    }
}

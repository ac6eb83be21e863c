// Stand-in for the measurement SDK's worker (not served by any registry).
package measurement;

import com.google.android.gms.measurement.internal.zzp;

public class MeasurementWorker {
    public final Processor processor;

    public MeasurementWorker(Processor processor) {
        this.processor = processor;
    }

    public interface Processor {
        void prepare();

        void handle(zzp appInfo);
    }
}

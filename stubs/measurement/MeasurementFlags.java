// Stand-in for the measurement SDK's flag definitions (not served by any registry).
package measurement;

public final class MeasurementFlags {
    public static final MeasurementFlags REFERENCE_FLAG = new MeasurementFlags("");

    public final Object defaultValue;

    private MeasurementFlags(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}

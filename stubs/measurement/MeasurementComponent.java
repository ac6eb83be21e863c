// Stand-in for a measurement SDK component bound to its host (not served by any registry).
package measurement;

public class MeasurementComponent {
    public final MeasurementHost host;

    public MeasurementComponent(MeasurementHost host) {
        this.host = host;
    }
}

// Stand-in for the ads SDK's script runtime: a number value (not served by any registry).
package script;

public class NumberValue extends Value {
    public final double value;

    public NumberValue(double value) {
        this.value = value;
    }
}

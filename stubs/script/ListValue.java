// Stand-in for the ads SDK's script runtime: a list value (not served by any registry).
package script;

public class ListValue extends Value {
    public final Value[] items;

    public ListValue(Value... items) {
        this.items = items;
    }
}

// Stand-in for the ads SDK's script runtime: a block of values run in order (not served by any registry).
package script;

public class BlockValue extends Value {
    public final Value[] items;

    public BlockValue(Value... items) {
        this.items = items;
    }
}

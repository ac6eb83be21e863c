// Stand-in for the ads SDK's script runtime: interpreter (not served by any registry).
package engine;

import scope.Scope;
import script.BlockValue;
import script.ListValue;
import script.Value;

public class Interpreter {
    public Interpreter(int version) {
    }

    public Value evaluate(Scope scope, Value value) {
        if (value instanceof BlockValue) {
            Scope inner = scope.createChild();
            Value result = Value.UNDEFINED;
            for (Value item : ((BlockValue) value).items) {
                result = evaluate(inner, item);
            }
            return result;
        }
        if (value instanceof ListValue) {
            Value[] items = ((ListValue) value).items.clone();
            for (int i = 0; i < items.length; i++) {
                items[i] = evaluate(scope, items[i]);
            }
            return new ListValue(items);
        }
        return value;
    }
}

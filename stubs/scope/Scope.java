// Stand-in for the ads SDK's script runtime: a scope of names (not served by any registry).
package scope;

import java.util.HashMap;
import java.util.Map;

import engine.Interpreter;
import script.Value;

public class Scope {
    public final Scope parent;
    public final Interpreter interpreter;
    public final Map<String, Value> values = new HashMap<>();

    public Scope(Scope parent, Interpreter interpreter) {
        this.parent = parent;
        this.interpreter = interpreter;
    }

    public Scope createChild() {
        return new Scope(this, interpreter);
    }

    public void define(String name, Value value) {
        values.put(name, value);
    }
}

// Stand-in for the ads SDK's script runtime: a value (not served by any registry).
package script;

public class Value {
    public static final Value UNDEFINED = new Value();
}

// Stand-in for the ads SDK's script runtime: a parsed statement (not served by any registry).
package script;

public class Statement {
    public final Value value;

    public Statement(Value value) {
        this.value = value;
    }
}

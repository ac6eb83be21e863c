// Stand-in for the ads SDK's script runtime: statement converter (not served by any registry).
package conversion;

import script.Statement;
import script.Value;

public class StatementConverter {
    public static Value toValue(Statement statement) {
        return statement.value;
    }
}

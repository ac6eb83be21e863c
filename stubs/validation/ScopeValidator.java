// Stand-in for the ads SDK's script runtime: scope check (not served by any registry).
package validation;

import java.util.Objects;

import scope.Scope;

public class ScopeValidator {
    public static void check(Scope scope) {
        Objects.requireNonNull(scope);
    }
}

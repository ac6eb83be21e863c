// Stand-in for the ads SDK's script runtime: the require function (not served by any registry).
package script;

import androidx.lifecycle.k_2;

public class RequireFunction extends Value {
    public final k_2 modules;

    public RequireFunction(k_2 modules) {
        this.modules = modules;
    }
}

// Stand-in for the ads SDK's script runtime: the require function (not served by any registry).
package script;

import androidx.lifecycle.ModuleTable;

public class RequireFunction extends Value {
    public final ModuleTable modules;

    public RequireFunction(ModuleTable modules) {
        this.modules = modules;
    }
}

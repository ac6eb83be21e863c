// Stand-in for the script runtime's module table (not served by any registry).
package androidx.lifecycle;

import java.util.HashMap;

public class ModuleTable {
    public final Object entries;

    public ModuleTable(int capacity) {
        entries = new HashMap<>(capacity);
    }
}

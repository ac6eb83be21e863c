// Stand-in for the script runtime's module table, an obfuscated class under androidx.lifecycle (not served by any registry).
package androidx.lifecycle;

import java.util.HashMap;

public class k_2 {
    public final Object a;

    public k_2(int capacity) {
        a = new HashMap<>(capacity);
    }
}

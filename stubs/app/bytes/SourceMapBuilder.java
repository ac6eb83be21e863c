// Stand-in for the ads SDK's source map builder (not served by any registry).
package app.bytes;

import java.util.LinkedHashMap;
import java.util.Map;

public class SourceMapBuilder {
    public final Map<Object, Object> entries;

    public SourceMapBuilder(int size) {
        entries = new LinkedHashMap<>(size);
    }

    public Map<Object, Object> build() {
        return entries;
    }
}

// Stand-in for the ads SDK's source map helpers (not served by any registry).
package app.bytes;

public final class SourceMaps {
    public static SourceMapBuilder builder(int size) {
        return new SourceMapBuilder(size);
    }
}

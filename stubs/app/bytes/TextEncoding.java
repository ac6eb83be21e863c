// Stand-in for the serialization library's charset constants (not served by any registry).
package app.bytes;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncoding {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}

// Stand-in for the serialization library's output encoder, only its write failure (not served by any registry).
package app.bytes;

import java.io.IOException;

public abstract class ByteWriter {
    public static class WriteException extends IOException {
    }
}

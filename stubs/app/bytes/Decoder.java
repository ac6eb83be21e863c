// Stand-in for the serialization library's input decoder (not served by any registry).
package app.bytes;

import java.io.IOException;

public abstract class Decoder {
    public abstract byte[] readRawBytes(int size) throws IOException;
}

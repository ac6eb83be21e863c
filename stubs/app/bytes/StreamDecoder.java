// Stand-in for the serialization library's decoder over an InputStream (not served by any registry).
package app.bytes;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class StreamDecoder extends Decoder {
    private final InputStream input;

    public StreamDecoder(InputStream input) {
        this.input = input;
    }

    @Override
    public byte[] readRawBytes(int size) throws IOException {
        byte[] bytes = new byte[size];
        if (input.readNBytes(bytes, 0, size) < size) throw new EOFException();
        return bytes;
    }
}

// Stand-in for the serialization library's input stream over a concatenated byte string (not served by any registry).
package app.bytes;

import java.io.InputStream;

public final class ConcatInputStream extends InputStream {
    private final ByteDataIterator bytes;

    public ConcatInputStream(ConcatByteString root) {
        bytes = new ConcatByteIterator(root);
    }

    @Override
    public int read() {
        return bytes.hasNext() ? bytes.nextByte() & 0xFF : -1;
    }
}

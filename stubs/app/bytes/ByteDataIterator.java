// Stand-in for the serialization library's byte iterator over a byte string (not served by any registry).
package app.bytes;

import java.util.Iterator;

public interface ByteDataIterator extends Iterator<Byte> {
    byte nextByte();

    @Override
    default Byte next() {
        return nextByte();
    }
}

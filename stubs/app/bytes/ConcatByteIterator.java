// Stand-in for the serialization library's byte iterator over a concatenated byte string (not served by any registry).
package app.bytes;

import java.util.NoSuchElementException;

public final class ConcatByteIterator implements ByteDataIterator {
    private final LeafIterator leaves;
    private ByteDataIterator current = ByteData.EMPTY.byteIterator();

    public ConcatByteIterator(ConcatByteString root) {
        leaves = new LeafIterator(root, null);
    }

    @Override
    public boolean hasNext() {
        while (!current.hasNext() && leaves.hasNext()) {
            current = leaves.next().byteIterator();
        }
        return current.hasNext();
    }

    @Override
    public byte nextByte() {
        if (!hasNext()) throw new NoSuchElementException();
        return current.nextByte();
    }
}

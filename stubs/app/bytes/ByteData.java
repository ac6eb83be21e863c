// Stand-in for the serialization library's immutable byte string (not served by any registry).
package app.bytes;

import java.nio.charset.Charset;
import java.util.Iterator;

public abstract class ByteData implements Iterable<Byte> {
    public static final ByteData EMPTY = new ArrayByteData(new byte[0]);
    // Cached hashCode; 0 means not yet computed.
    int hash;

    public abstract int size();
    public abstract byte byteAt(int index);
    public abstract byte internalByteAt(int index);
    public abstract ByteData substring(int beginIndex, int endIndex);
    public abstract int treeDepth();
    public abstract boolean isBalanced();
    public abstract boolean isWellFormed();
    // Running hash h = h * 31 + byte over the range.
    public abstract int partialHash(int hash, int offset, int length);
    // UTF-8 state after the range: 0 complete, -1 malformed, otherwise a sequence left open.
    public abstract int partialState(int state, int offset, int length);
    public abstract void copyToInternal(byte[] target, int offset, int targetOffset, int length);
    public abstract String toString(Charset charset);
    public abstract void writeTo(ByteSink sink) throws ByteWriter.WriteException;
    public abstract Decoder newDecoder();
    public abstract ByteDataIterator byteIterator();

    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) throw new ArrayIndexOutOfBoundsException("Index " + index + ", size " + size);
    }

    public static int checkRange(int begin, int end, int size) {
        if (begin < 0 || end < begin || end > size) throw new IndexOutOfBoundsException(begin + ".." + end + " of " + size);
        return end - begin;
    }

    public void copyTo(byte[] target, int offset, int targetOffset, int length) {
        checkRange(offset, offset + length, size());
        checkRange(targetOffset, targetOffset + length, target.length);
        if (length > 0) copyToInternal(target, offset, targetOffset, length);
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[size()];
        copyToInternal(bytes, 0, 0, bytes.length);
        return bytes;
    }

    @Override
    public int hashCode() {
        int h = hash;
        if (h == 0) {
            int size = size();
            h = partialHash(size, 0, size);
            hash = h == 0 ? 1 : h;
        }
        return hash;
    }

    @Override
    public Iterator<Byte> iterator() {
        return byteIterator();
    }
}

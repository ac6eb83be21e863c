// Stand-in for the serialization library's array-backed byte string (not served by any registry).
package app.bytes;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.NoSuchElementException;

public final class ArrayByteData extends LeafByteData {
    private final byte[] bytes;

    public ArrayByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public byte byteAt(int index) {
        checkIndex(index, bytes.length);
        return bytes[index];
    }

    @Override
    public byte internalByteAt(int index) {
        return bytes[index];
    }

    @Override
    public ByteData substring(int beginIndex, int endIndex) {
        int length = checkRange(beginIndex, endIndex, bytes.length);
        if (length == 0) return EMPTY;
        if (length == bytes.length) return this;
        // In this stub a substring that is neither empty nor the whole string is a new copy of
        // that range. The library's array-backed string instead returns a view that shares this
        // array.
        return new ArrayByteData(Arrays.copyOfRange(bytes, beginIndex, endIndex));
    }

    @Override
    public boolean isWellFormed() {
        return partialState(0, 0, bytes.length) == 0;
    }

    @Override
    public int partialHash(int hash, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            hash = hash * 31 + bytes[i];
        }
        return hash;
    }

    @Override
    public int partialState(int state, int offset, int length) {
        // state: 0 or (continuation bytes still due << 8 | lead byte while the second byte is due).
        for (int i = offset; i < offset + length && state != -1; i++) {
            int c = bytes[i] & 0xFF;
            if (state == 0) {
                if (c < 0x80) continue;
                if (c < 0xC2 || c > 0xF4) return -1;
                state = (c < 0xE0 ? 1 : c < 0xF0 ? 2 : 3) << 8 | c;
            } else {
                int lead = state & 0xFF;
                if (c < 0x80 || c > 0xBF || lead == 0xE0 && c < 0xA0 || lead == 0xED && c > 0x9F
                        || lead == 0xF0 && c < 0x90 || lead == 0xF4 && c > 0x8F) return -1;
                state = ((state >> 8) - 1) << 8;
            }
        }
        return state;
    }

    @Override
    public void copyToInternal(byte[] target, int offset, int targetOffset, int length) {
        System.arraycopy(bytes, offset, target, targetOffset, length);
    }

    @Override
    public String toString(Charset charset) {
        return new String(bytes, charset);
    }

    @Override
    public void writeTo(ByteSink sink) throws ByteWriter.WriteException {
        sink.write(bytes, 0, bytes.length);
    }

    @Override
    public boolean equalsRange(ByteData other, int offset, int length) {
        for (int i = 0; i < length; i++) {
            if (bytes[i] != other.internalByteAt(offset + i)) return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ByteData) || ((ByteData) other).size() != bytes.length) return false;
        if (other instanceof ConcatByteString) return other.equals(this);
        return equalsRange((ByteData) other, 0, bytes.length);
    }

    @Override
    public Decoder newDecoder() {
        // In this stub decoding goes through an input stream over the array. The library's
        // array-backed string decodes from the array directly.
        return new StreamDecoder(new ByteArrayInputStream(bytes));
    }

    @Override
    public ByteDataIterator byteIterator() {
        return new ByteDataIterator() {
            private int position;

            @Override
            public boolean hasNext() {
                return position < bytes.length;
            }

            @Override
            public byte nextByte() {
                if (position >= bytes.length) throw new NoSuchElementException();
                return bytes[position++];
            }
        };
    }
}

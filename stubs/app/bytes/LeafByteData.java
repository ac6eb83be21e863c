// Stand-in for the serialization library's flat (leaf) byte string (not served by any registry).
package app.bytes;

public abstract class LeafByteData extends ByteData {
    // Whether this[0, length) equals other[offset, offset + length).
    public abstract boolean equalsRange(ByteData other, int offset, int length);

    @Override
    public final int treeDepth() {
        return 0;
    }

    @Override
    public final boolean isBalanced() {
        return true;
    }
}

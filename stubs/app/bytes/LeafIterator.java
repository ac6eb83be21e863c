// Stand-in for the serialization library's in-order walk over a byte-string tree's leaves (not served by any registry).
package app.bytes;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LeafIterator implements Iterator<LeafByteData> {
    private final ArrayDeque<ConcatByteString> parents = new ArrayDeque<>();
    private LeafByteData next;

    // The second argument is unused (callers pass null).
    public LeafIterator(ByteData root, Object unused) {
        next = descend(root);
    }

    private LeafByteData descend(ByteData node) {
        while (node instanceof ConcatByteString) {
            ConcatByteString concat = (ConcatByteString) node;
            parents.push(concat);
            node = concat.left;
        }
        return (LeafByteData) node;
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public LeafByteData next() {
        if (next == null) throw new NoSuchElementException();
        LeafByteData result = next;
        next = parents.isEmpty() ? null : descend(parents.pop().right);
        return result;
    }
}

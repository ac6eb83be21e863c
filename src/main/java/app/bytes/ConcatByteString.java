/*
 * Represents a byte sequence as a binary node that joins two ByteData parts without copying them,
 * caching the left size, total size and tree depth when built. Index, hash, state, copy and
 * substring requests are routed by comparing offsets with leftLength. A request that straddles the
 * boundary is split into a left piece and a right piece, and the right piece continues from the
 * left piece's result. Balance compares the length with a Fibonacci minimum for the node's depth.
 * Equality walks the leaves of both trees in step, so the two sides may be split at different
 * places.
 */
package app.bytes;

import java.nio.charset.Charset;
import java.util.Iterator;

public final class ConcatByteString extends ByteData {
    // Smallest length a balanced node of each depth may have.
    public static final int[] fibonacci = {1, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89, 144, 233, 377, 610, 987, 1597, 2584, 4181,
            6765, 10946, 17711, 28657, 46368, 75025, 121393, 196418, 317811, 514229, 832040, 1346269, 2178309, 3524578,
            5702887, 9227465, 14930352, 24157817, 39088169, 63245986, 102334155, 165580141, 267914296, 433494437,
            701408733, 1134903170, 1836311903, Integer.MAX_VALUE};
    public final ByteData left;
    public final ByteData right;
    /**
     * Every offset at or above this value belongs to right, shifted down by it.
     */
    public final int leftLength;
    public final int length;
    public final int depth;

    public ConcatByteString(ByteData left, ByteData right) {
        this.left = left;
        this.right = right;
        this.leftLength = left.size();
        this.length = right.size() + this.leftLength;
        this.depth = Math.max(left.treeDepth(), right.treeDepth()) + 1;
    }

    @Override
    public final boolean isBalanced() {
        // For example, depth 5 needs at least fibonacci[5] = 8 bytes, so a 7-byte node of depth 5
        // counts as unbalanced.
        return this.length >= minLengthForDepth(this.depth);
    }
    
    public static int minLengthForDepth(int depth) {
        // For depths past the end of the table, only a node whose length is exactly
        // Integer.MAX_VALUE passes the balance check.
        if (depth >= fibonacci.length) return Integer.MAX_VALUE;
        return fibonacci[depth];
    }

    @Override
    public final boolean isWellFormed() {
        // The state from scanning left is threaded into the scan of right, so the whole node
        // counts as well-formed only if the state after the last byte is back to 0.
        int partialState = left.partialState(0, 0, leftLength);
        return right.partialState(partialState, 0, right.size()) == 0;
    }

    @Override
    public final byte byteAt(int index) {
        // Only the public entry checks bounds; internalByteAt skips the check so nested nodes
        // don't repeat it at each level.
        ByteData.checkIndex(index, length);
        return internalByteAt(index);
    }

    @Override
    public final byte internalByteAt(int index) {
        // With leftLength 4, index 6 goes to right as index 2.
        if (index < leftLength) return left.internalByteAt(index);
        return right.internalByteAt(index - leftLength);
    }
    
    @Override
    public final int partialHash(int hash, int offset, int length) {
        // With leftLength 10, offset 8 and length 5, leftIndex is 2, so left hashes bytes 8..9 and
        // right continues from that hash over its bytes 0..2, matching the result of hashing the
        // bytes in order.
        if (offset + length <= leftLength) return left.partialHash(hash, offset, length);
        if (offset >= leftLength) return right.partialHash(hash, offset - leftLength, length);
        int leftIndex = leftLength - offset;
        int midHash = left.partialHash(hash, offset, leftIndex);
        return right.partialHash(midHash, 0, length - leftIndex);
    }
    
    @Override
    public final int partialState(int state, int offset, int length) {
        if (offset + length <= leftLength) return left.partialState(state, offset, length);
        if (offset >= leftLength) return right.partialState(state, offset - leftLength, length);
        int leftIndex = leftLength - offset;
        int midState = left.partialState(state, offset, leftIndex);
        return right.partialState(midState, 0, length - leftIndex);
    }

    @Override
    public final ByteData substring(int beginIndex, int endIndex) {
        // The span returned by checkRange decides the two shortcuts below: an empty span and a
        // span covering the whole node.
        int clipped = ByteData.checkRange(beginIndex, endIndex, length);
        if (clipped == 0) return ByteData.EMPTY;
        if (clipped == length) return this;
        if (endIndex <= leftLength) return left.substring(beginIndex, endIndex);
        if (beginIndex >= leftLength) return right.substring(beginIndex - leftLength, endIndex - leftLength);
        // A straddling range joins the tail of left and the head of right in a new node, whose
        // depth is recomputed from the new parts.
        ByteData subLeft = left.substring(beginIndex, left.size());
        ByteData subRight = right.substring(0, endIndex - leftLength);
        return new ConcatByteString(subLeft, subRight);
    }

    @Override
    public final int size() {
        return length;
    }

    /**
     * Unlike the constructor, this copies both parts into one flat array instead of building a
     * tree node.
     */
    public static ByteData concat(ByteData left, ByteData right) {
        int leftSize = left.size();
        int rightSize = right.size();
        byte[] buffer = new byte[leftSize + rightSize];
        left.copyTo(buffer, 0, 0, leftSize);
        right.copyTo(buffer, 0, leftSize, rightSize);
        return new ArrayByteData(buffer);
    }
    
    @Override
    public final String toString(Charset charset) {
        // Flattening first lets multi-byte characters that are split across leaves decode as one
        // unit.
        return new String(toByteArray(), charset);
    }

    @Override
    public final void copyToInternal(byte[] target, int offset, int targetOffset, int length) {
        if (offset + length <= leftLength) {
            left.copyToInternal(target, offset, targetOffset, length);
        } else if (offset >= leftLength) {
            right.copyToInternal(target, offset - leftLength, targetOffset, length);
        } else {
            // These are the bytes left holds from offset to its end; the rest start at right's
            // index 0.
            int leftBytes = leftLength - offset;
            left.copyToInternal(target, offset, targetOffset, leftBytes);
            right.copyToInternal(target, 0, targetOffset + leftBytes, length - leftBytes);
        }
    }

    @Override
    public final void writeTo(ByteSink visitor) throws ByteWriter.WriteException {
        // Left goes first so the sink receives the bytes in sequence order.
        left.writeTo(visitor);
        right.writeTo(visitor);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ByteData)) return false;
        ByteData otherData = (ByteData) other;
        if (length != otherData.size()) return false;
        if (length == 0) return true;
        
        // A cached hash of 0 counts as not yet computed, so hashes can rule out equality only when
        // both are nonzero.
        int hash1 = hash;
        int hash2 = otherData.hash;
        if (hash1 != 0 && hash2 != 0 && hash1 != hash2) return false;
        
        // Walk the leaves of both sides, comparing the overlapping stretches.
        LeafIterator iter1 = new LeafIterator(this, null);
        LeafByteData piece1 = (LeafByteData) iter1.next();
        LeafIterator iter2 = new LeafIterator(otherData, null);
        LeafByteData piece2 = (LeafByteData) iter2.next();
        
        int offset1 = 0;
        int offset2 = 0;
        int total = 0;
        
        while (true) {
            int remaining1 = piece1.size() - offset1;
            int remaining2 = piece2.size() - offset2;
            int compareLen = Math.min(remaining1, remaining2);
            boolean equals;
            // Each step resets at least one offset to 0, so one piece always starts at 0. That
            // piece's equalsRange is called against the other piece at its offset.
            if (offset1 == 0) {
                equals = piece1.equalsRange(piece2, offset2, compareLen);
            } else {
                equals = piece2.equalsRange(piece1, offset1, compareLen);
            }
            if (!equals) return false;
            total += compareLen;
            // A total above length means the leaves hold more bytes than the size reports.
            if (total >= length) {
                if (total != length) throw new IllegalStateException();
                return true;
            }
            // When both stretches end together, both iterators advance.
            if (compareLen == remaining1) {
                piece1 = (LeafByteData) iter1.next();
                offset1 = 0;
            } else {
                offset1 += compareLen;
            }
            if (compareLen == remaining2) {
                piece2 = (LeafByteData) iter2.next();
                offset2 = 0;
            } else {
                offset2 += compareLen;
            }
        }
    }

    @Override
    public final int treeDepth() {
        return depth;
    }

    @Override
    public final Decoder newDecoder() {
         // The decoder reads through a stream over the node instead of a flattened array.
         return new StreamDecoder(new ConcatInputStream(this));
    }
    
    @Override
    public final ByteDataIterator byteIterator() {
         return new ConcatByteIterator(this);
    }
    
    @Override
    public final Iterator iterator() {
        return byteIterator();
    }
}

/*
 * Checks ConcatByteString, a byte string made of a left and a right ByteData. The tests cover
 * indexed reads, slices within one side and across both, content equality no matter how the tree
 * is split, decoding, iteration and writing of bytes that straddle the join, and the balance and
 * UTF-8 checks. The two leaf helpers build flat ArrayByteData pieces from text or from int values.
 */
package app.bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ConcatByteStringTest {

    private static ByteData leaf(String text) {
        return new ArrayByteData(text.getBytes(StandardCharsets.UTF_8));
    }

    private static ByteData leaf(int... values) {
        byte[] bytes = new byte[values.length];
        // The cast keeps only the low 8 bits, so values from 0x80 to 0xFF become negative bytes.
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        return new ArrayByteData(bytes);
    }

    @Test
    public void readsEveryByteOfBothSides() {
        ConcatByteString concat = new ConcatByteString(leaf("ab"), leaf("cde"));
        assertEquals(5, concat.size());
        StringBuilder read = new StringBuilder();
        // Index 2 is the first byte of the right side, so the loop reads across the join.
        for (int i = 0; i < concat.size(); i++) read.append((char) concat.byteAt(i));
        assertEquals("abcde", read.toString());
        assertArrayEquals("abcde".getBytes(StandardCharsets.UTF_8), concat.toByteArray());
        // The valid indexes are 0 to size()-1, and 5 equals the size.
        assertThrows(IndexOutOfBoundsException.class, () -> concat.byteAt(5));
        assertEquals("abcde", ConcatByteString.concat(leaf("ab"), leaf("cde")).toString(StandardCharsets.UTF_8));
    }

    @Test
    public void slicesInsideOneSideAndAcrossBoth() {
        ConcatByteString concat = new ConcatByteString(leaf("abcd"), leaf("efgh"));
        // Range 1..3 lies in the left side "abcd". Range 5..7 maps to offsets 1..3 of the right
        // side "efgh".
        assertEquals("bc", concat.substring(1, 3).toString(StandardCharsets.UTF_8));
        assertEquals("fg", concat.substring(5, 7).toString(StandardCharsets.UTF_8));
        // Range 2..6 spans the join at 4, so the slice is still a ConcatByteString.
        ByteData across = concat.substring(2, 6);
        assertTrue(across instanceof ConcatByteString);
        assertEquals("cdef", across.toString(StandardCharsets.UTF_8));
        // An empty range gives the shared EMPTY, and the full range 0..8 returns the same object.
        assertSame(ByteData.EMPTY, concat.substring(3, 3));
        assertSame(concat, concat.substring(0, 8));
        // End 9 is past the size of 8.
        assertThrows(IndexOutOfBoundsException.class, () -> concat.substring(6, 9));
    }

    @Test
    public void equalContentsSplitDifferentlyAreEqual() {
        // Both trees hold "abcde" with different splits, so equality and hashCode must depend only
        // on content, and they also match a flat leaf.
        ByteData one = new ConcatByteString(leaf("ab"), new ConcatByteString(leaf("c"), leaf("de")));
        ByteData two = new ConcatByteString(leaf("abc"), leaf("de"));
        assertEquals(one, two);
        assertEquals(two, one);
        assertEquals(one.hashCode(), two.hashCode());
        assertEquals(one, leaf("abcde"));
        assertEquals(leaf("abcde"), one);
        assertEquals(leaf("abcde").hashCode(), one.hashCode());
        // A changed byte or a shorter length each make the strings unequal.
        assertNotEquals(one, new ConcatByteString(leaf("abX"), leaf("de")));
        assertNotEquals(one, new ConcatByteString(leaf("ab"), leaf("cd")));
    }

    @Test
    public void decodesIteratesStreamsAndWritesTheBytes() throws Exception {
        // The euro sign's three bytes are split between the sides.
        ConcatByteString concat = new ConcatByteString(leaf(0x41, 0xE2, 0x82), leaf(0xAC, 0x42));
        // Decoding spans the join, so the euro sign's split bytes still form one character.
        assertEquals("A\u20acB", concat.toString(StandardCharsets.UTF_8));
        byte[] expected = "A\u20acB".getBytes(StandardCharsets.UTF_8);

        ByteArrayOutputStream iterated = new ByteArrayOutputStream();
        for (Byte b : concat) iterated.write(b);
        assertArrayEquals(expected, iterated.toByteArray());

        assertArrayEquals(expected, concat.newDecoder().readRawBytes(5));

        ByteArrayOutputStream written = new ByteArrayOutputStream();
        concat.writeTo(written::write);
        assertArrayEquals(expected, written.toByteArray());
    }

    @Test
    public void checksBalanceAndWellFormedText() {
        ByteData chain = leaf("a");
        // The loop builds a chain that leans left, one level deeper on each pass.
        for (int i = 0; i < 4; i++) chain = new ConcatByteString(chain, leaf("b"));
        assertTrue(chain.isBalanced()); // depth 4, 5 bytes
        chain = new ConcatByteString(chain, leaf("c"));
        assertFalse(chain.isBalanced()); // depth 5 needs 8 bytes
        // For a very large depth the minimum length saturates at Integer.MAX_VALUE instead of
        // overflowing.
        assertEquals(Integer.MAX_VALUE, ConcatByteString.minLengthForDepth(60));

        // A three-byte sequence split 2 + 1 across the join is accepted.
        assertTrue(new ConcatByteString(leaf(0x41, 0xE2, 0x82), leaf(0xAC)).isWellFormed());
        // The text ends after two bytes of a three-byte sequence.
        assertFalse(new ConcatByteString(leaf(0x41, 0xE2), leaf(0x82)).isWellFormed());
        // An ASCII byte comes where the third byte of the sequence is expected.
        assertFalse(new ConcatByteString(leaf(0xE2, 0x82), leaf(0x41)).isWellFormed());
    }
}

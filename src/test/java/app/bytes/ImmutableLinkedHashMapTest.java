/*
 * Checks a linked hash map that rejects null keys and values, becomes read-only once its mutable
 * flag is cleared, compares byte-array values by content and hashes the same whatever the
 * insertion order.
 */
package app.bytes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ImmutableLinkedHashMapTest {

    @Test
    public void refusesNullsAndChangesOnceFrozen() {
        ImmutableLinkedHashMap<String, String> map = new ImmutableLinkedHashMap<>();
        map.put("a", "1");
        assertThrows(NullPointerException.class, () -> map.put("b", null));
        assertThrows(NullPointerException.class, () -> map.putAll(Collections.singletonMap(null, "2")));
        // The rejected put and putAll add nothing, so the size stays at 1.
        assertEquals(1, map.size());

        map.mutable = false;
        assertThrows(UnsupportedOperationException.class, () -> map.put("c", "3"));
        assertThrows(UnsupportedOperationException.class, () -> map.remove("a"));
        assertThrows(UnsupportedOperationException.class, map::clear);
        // The shared EMPTY map is already read-only.
        assertThrows(UnsupportedOperationException.class, () -> ImmutableLinkedHashMap.EMPTY.put("d", "4"));
        assertTrue(ImmutableLinkedHashMap.EMPTY.entrySet().isEmpty());
    }

    @Test
    public void comparesByteArraysByContentAndHashesRegardlessOfOrder() {
        ImmutableLinkedHashMap<String, Object> one = new ImmutableLinkedHashMap<>();
        one.put("a", new byte[] {1, 2});
        one.put("b", "x");
        Map<String, Object> other = new HashMap<>();
        other.put("b", "x");
        other.put("a", new byte[] {1, 2});
        ImmutableLinkedHashMap<String, Object> reversed = new ImmutableLinkedHashMap<>();
        reversed.put("b", "x");
        reversed.put("a", new byte[] {1, 2});

        // Distinct byte[] instances with equal bytes count as equal values, even against a plain
        // HashMap.
        assertEquals(one, other);
        assertEquals(one, reversed);
        assertEquals(one.hashCode(), reversed.hashCode());
        // The fixed value pins the content-based hash used for byte-array values.
        assertEquals(1955, ImmutableLinkedHashMap.hashValueOf(new byte[] {1, 2}));
        // Changing one byte of the array makes the maps unequal.
        other.put("a", new byte[] {1, 3});
        assertNotEquals(one, other);
    }
}

/*
 * A LinkedHashMap that can be frozen: while mutable is true it accepts changes, and once it is
 * false clear, put, putAll and remove throw UnsupportedOperationException. Keys and values added
 * through put and putAll must be non-null. equals and hashCode treat byte[] values by content
 * rather than by identity, so two maps holding equal byte arrays match. EMPTY is a shared instance
 * frozen when the class loads.
 */
package app.bytes;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
    /**
     * The static block below freezes this instance, so callers can share it but cannot change it.
     */
    public static final ImmutableLinkedHashMap EMPTY = new ImmutableLinkedHashMap();
    public boolean mutable = true;

    public ImmutableLinkedHashMap() {
    }

    public ImmutableLinkedHashMap(Map<K, V> map) {
        super(map);
    }

    // Byte arrays are hashed by content; enum values are not supported
    public static int hashValueOf(Object value) {
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            // The hash is seeded with the length and each byte is folded in: for {1, 2} it goes 2,
            // then 2*31+1 = 63, then 63*31+2 = 1955.
            int hash = bytes.length;
            for (int index = 0; index < bytes.length; index++) {
                hash = (hash * 31) + bytes[index];
            }
            // A result of 0, which an empty array gives, is turned into 1.
            return hash == 0 ? 1 : hash;
        } else if (!(value instanceof ProtoEnum)) {
            return value.hashCode();
        } else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        if (isEmpty()) {
            // An empty map returns the shared empty set instead of its own entry view, and equals
            // and hashCode then see no entries.
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Map) {
            Map map = (Map) other;
            boolean equal = true;
            // A map compared with itself is equal without looking at any entry.
            if (this != map) {
                if (size() == map.size()) {
                    Iterator it = entrySet().iterator();
                    boolean entriesMatch = true;
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (!map.containsKey(entry.getKey())) {
                            entriesMatch = false;
                            break;
                        }
                        Object value = entry.getValue();
                        Object otherValue = map.get(entry.getKey());
                        // Arrays.equals is used only when both sides are byte arrays, and every
                        // other pair goes through value.equals.
                        if (!(value instanceof byte[]) || !(otherValue instanceof byte[])) {
                            if (!value.equals(otherValue)) {
                                entriesMatch = false;
                                break;
                            }
                        } else {
                            if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                                entriesMatch = false;
                                break;
                            }
                        }
                    }
                    if (!entriesMatch) {
                        equal = false;
                    }
                } else {
                    equal = false;
                }
            }
            if (equal) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Iterator it = entrySet().iterator();
        int i = 0;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Each entry adds its key hash XOR its value hash, and a sum ignores order, so the
            // same entries in a different insertion order give the same hash; the int sum wraps on
            // overflow.
            i += hashValueOf(entry.getValue()) ^ hashValueOf(entry.getKey());
        }
        return i;
    }

    @Override
    public final V put(K k, V v) {
        // The frozen check comes before the null checks, so a frozen map throws
        // UnsupportedOperationException even for null arguments.
        checkMutable();
        Objects.requireNonNull(k);
        Objects.requireNonNull(v);
        return super.put(k, v);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        // Every entry is checked before super.putAll runs, so a null key or value anywhere leaves
        // this map unchanged.
        for (Object next : map.keySet()) {
            Objects.requireNonNull(next);
            Objects.requireNonNull(map.get(next));
        }
        super.putAll(map);
    }

    @Override
    public final V remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    static {
        EMPTY.mutable = false;
    }
}

package util;

/**
 * A set by open addressing with linear probing in a table whose size is a power of two (mask =
 * size - 1). Callers may remove an entry by shifting the entries after it back (see place).
 */
public final class OpenHashSet<T> {
    public int size;
    public Object[] table = new Object[16];
    public int mask = 15;

    /** The home slot of an entry. */
    public int place(Object entry) {
        int h = entry.hashCode() * 0x9E3779B9;
        return (h ^ h >>> 16) & mask;
    }

    /** The slot holding key, or -1. */
    public int locate(T key) {
        for (int i = place(key); ; i = i + 1 & mask) {
            Object entry = table[i];
            if (entry == null) {
                return -1;
            }
            if (entry.equals(key)) {
                return i;
            }
        }
    }

    public boolean contains(T key) {
        return locate(key) >= 0;
    }

    /** Adds key unless present; returns whether it was added. */
    public boolean add(T key) {
        if (locate(key) >= 0) {
            return false;
        }
        if (size + 1 > table.length / 2) {
            Object[] old = table;
            table = new Object[old.length * 2];
            mask = table.length - 1;
            for (Object entry : old) {
                if (entry != null) {
                    insert(entry);
                }
            }
        }
        insert(key);
        size++;
        return true;
    }

    private void insert(Object entry) {
        int i = place(entry);
        while (table[i] != null) {
            i = i + 1 & mask;
        }
        table[i] = entry;
    }
}

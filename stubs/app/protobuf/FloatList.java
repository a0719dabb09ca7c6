// Stand-in for the ad SDK's list of a repeated float field.
package app.protobuf;

import java.util.Arrays;

public final class FloatList {
    public float[] values = new float[4];
    public int size;

    public void add(float value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public void addAll(FloatList other) {
        for (int i = 0; i < other.size; i++) {
            add(other.values[i]);
        }
    }

    /** Throws unless index is inside the list. */
    public void ensureIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
    }
}

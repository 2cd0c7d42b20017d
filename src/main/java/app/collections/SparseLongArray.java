/*
 * Sorted long keys paired with values, used as an immutable value: put never changes this instance
 * but returns a new one. binarySearch finds a key or encodes its insertion point, and put merges
 * one pair into a copy while dropping null-valued entries.
 */
package app.collections;

public final class SparseLongArray {
	/**
	 * Returns the key's index, or -(insertion point + 1); with keys 10, 20, 30 and value 25, lo
	 * ends at 2 and the result is -3. Empty gives -1.
	 */
	public int binarySearch(long value) {
        int hi = size - 1;
        if (hi != -1) {
            int lo = 0;
            if (hi != 0) {
                while (lo <= hi) {
                    final int mid = (lo + hi) >>> 1;
                    final long diff = keys[mid] - value;

                    if (diff < 0L) {
                        lo = mid + 1;
                    } else if (diff > 0L) {
                        hi = mid - 1;
                    } else {
                        return mid;
                    }
                }
                return -(lo + 1);
            }
            // A single entry is checked without the search loop.
            final long onlyKey = keys[0];
            if (onlyKey == value) {
                return 0;
            }
            // The value sorts after the only key, so the insertion point is 1, encoded as -2.
            if (onlyKey < value) {
                return -2;
            }
        }
        return -1;
    }

    /**
     * New arrays hold the non-null values plus one. With keys 1, 3, 5 and values a, null, c,
     * putting key 4 copies 1, skips 3, inserts 4, then copies 5.
     */
    public SparseLongArray put(Object value, long keyToPut) {
        int nonNullCount = 0;
        for (Object current : values) {
            if (current != null) {
                nonNullCount++;
            }
        }
        final int newSize = nonNullCount + 1;
        final long[] newKeys = new long[newSize];
        final Object[] newValues = new Object[newSize];

        if (newSize == 1) {
            newKeys[0] = keyToPut;
            newValues[0] = value;
            return new SparseLongArray(newSize, newKeys, newValues);
        }

        int index = 0;
        int indexSource = 0;
        while (indexSource < newSize && index < size) {
            long currentKey = keys[index];
            Object currentValue = values[index];

            // Only a strictly larger key stops copying, so the new pair lands after any equal key.
            if (currentKey > keyToPut) {
                newKeys[indexSource] = keyToPut;
                newValues[indexSource] = value;
                indexSource++;
                break;
            }
            if (currentValue == null) {
                index++;
            } else {
                newKeys[indexSource] = currentKey;
                newValues[indexSource] = currentValue;
                indexSource++;
                index++;
            }
        }

        // Exhausting the old keys means keyToPut is largest and takes the last slot.
        if (index == size) {
            newKeys[indexSource] = keyToPut;
            newValues[indexSource] = value;
        } else {
            while (indexSource < newSize) {
                // Compact the array by removing null entries/values.
                long currentKey = keys[index];
                Object currentValue = values[index];
                if (currentValue == null) {
                    index++;
                } else {
                    newKeys[indexSource] = currentKey;
                    newValues[indexSource] = currentValue;
                    indexSource++;
                    index++;
                }
            }
        }
        return new SparseLongArray(newSize, newKeys, newValues);
    }

    public SparseLongArray(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    public final int size;
    public final long[] keys;
    public final Object[] values;
}

package valrabex;

import java.util.ArrayList;

// Int storage split into int[] chunks of 768 entries each.
public final class ChunkedIntArray {

    public ArrayList chunks;

    public final int get(final int index) {
        // Each chunk holds 768 ints, so index 1000 is at position 232 of chunk 1.
        return ((int[]) this.chunks.get(index / 768))[index % 768];
    }

    public final void set(final int index, final int value) {
        ((int[]) this.chunks.get(index / 768))[index % 768] = value;
    }
}

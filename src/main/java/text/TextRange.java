/*
 * Wraps a single long that packs two ints. Equality and hashing use that long, and the display
 * form shows both ints.
 */
package text;

import packing.ArrayUtils;
import strings.StringBuilderUtil;

public final class TextRange {
    public static final TextRangeCompanion Companion = new TextRangeCompanion();

    // Two ints packed into the high and low 32 bits.
    public final long packed;

    public static final long ZERO = ArrayUtils.pack(0, 0);

    public TextRange(long packed) {
        this.packed = packed;
    }

    public static String toDisplayString(long value) {
        // The right shift gives the high int, and the 4294967295L mask gives the low one; for
        // example, packed 0x0000000300000007 yields 3 and 7.
        return StringBuilderUtil.finish(new StringBuilder("TextRange(").append((int) (value >> 32)).append(", "),
                (int) (value & 4294967295L), ')');
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof TextRange) && this.packed == ((TextRange) other).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return toDisplayString(this.packed);
    }
}

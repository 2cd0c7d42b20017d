package app.collections;

import kotlin.text.CharsKt;

public final class IntHolder {
    public int value = 0;

    @Override
    public final String toString() {
        // Validates the radix before formatting the hash code.
        CharsKt.checkRadix(16);
        // The hash suffix is base 16, so a hash of 255 prints as ff; negative hashes keep a minus
        // sign.
        return "IntRef(element = " + value + ")@" + Integer.toString(hashCode(), 16);
    }
}

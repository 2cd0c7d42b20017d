/*
 * Turns a long into an object in one of two ways, fixed at construction.
 */
package app.hashid;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.LongFunction;

public final class LongMapper implements LongFunction {
    public final int mode;

    public LongMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(long value) {
        // Mode 0 gives lowercase hex, so 255 becomes "ff"; any other mode wraps the value in a new
        // AtomicLong.
        switch (this.mode) {
            case 0:
                return Long.toHexString(value);
            default:
                return new AtomicLong(value);
        }
    }
}

/*
 * Adapts an int-taking function to a stored Hashids instance. The mode fixed at construction picks
 * which of two static Hashids helpers gets the instance and the argument.
 */
package app.hashid;

import cn.hutool.core.codec.Hashids;

import java.util.function.IntFunction;

public final class HashidsEncoder implements IntFunction {
    public final int mode;
    public final Hashids hashids;

    public HashidsEncoder(Hashids hashids, int mode) {
        this.mode = mode;
        this.hashids = hashids;
    }

    @Override
    public final Object apply(int i) {
        // Mode 0 uses the first helper; any other value, such as 1 or -1, falls to the second.
        switch (this.mode) {
            case 0:
                return Hashids.goto__3(this.hashids, i);
            default:
                return Hashids.finally__2(this.hashids, i);
        }
    }
}

/*
 * Adapts an int-taking function to one of four static Hashids helpers. Each helper gets the
 * argument and the stored character array, and the mode given at construction picks the helper.
 */
package app.hashid;

import cn.hutool.core.codec.Hashids;

import java.util.function.IntFunction;

public final class HashidsMapper implements IntFunction {
    public final int mode;
    public final char[] alphabet;

    public HashidsMapper(int mode, char[] alphabet) {
        this.mode = mode;
        this.alphabet = alphabet;
    }

    @Override
    public final Object apply(int i) {
        // Modes 0, 1 and 2 each pick their own helper; any other value, such as 3 or -1, uses the
        // last one.
        switch (this.mode) {
            case 0:
                return Hashids.false__3(i, this.alphabet);
            case 1:
                return Hashids.default__2(i, this.alphabet);
            case 2:
                return Hashids.for__3(i, this.alphabet);
            default:
                return Hashids.enum__3(i, this.alphabet);
        }
    }
}

/*
 * Supplier whose result depends on kind: 0 calls Quarter.assert__3, 1 calls SegmentLock.case__3
 * and any other value calls SegmentLock.assert__3, each with the stored int.
 */
package hutool.adapters;

import cn.hutool.core.date.Quarter;
import cn.hutool.core.thread.lock.SegmentLock;

import java.util.function.Supplier;

public final class QuarterOrLockSupplier implements Supplier {
    public final int kind;
    public final int segments;

    /**
     * The argument order is the reverse of the field order: the first argument is the int value
     * and the second selects the branch.
     */
    public QuarterOrLockSupplier(int segments, int ordinal) {
        this.kind = ordinal;
        this.segments = segments;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                int val = this.segments;
                return Quarter.assert__3(val);
            case 1:
                return SegmentLock.case__3(this.segments);
            default:
                return SegmentLock.assert__3(this.segments);
        }
    }
}

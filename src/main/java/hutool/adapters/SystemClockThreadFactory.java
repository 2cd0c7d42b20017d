package hutool.adapters;

import cn.hutool.core.date.SystemClock;

import java.util.concurrent.ThreadFactory;

import StringTable.StringDecoder;

public final class SystemClockThreadFactory implements ThreadFactory {
    public final int kind;

    public SystemClockThreadFactory(int ordinal) {
        this.kind = ordinal;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Kind 0 defers to SystemClock.break__3; any other kind gets a plain thread with a fixed
        // decoded name.
        switch (this.kind) {
            case 0:
                return SystemClock.break__3(r);
            default:
                Thread thread = new Thread(r);
                thread.setName(StringDecoder.decode(-68084657968030L));
                return thread;
        }
    }
}

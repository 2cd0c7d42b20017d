package hutool.adapters;


import java.util.concurrent.ThreadFactory;

import StringTable.StringDecoder;

public final class SystemClockThreadFactory implements ThreadFactory {
    public final int kind;

    public SystemClockThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Kind 0 was hutool's SystemClock thread, whose private factory cannot be reached; kind 1, the settings
        // delegate's thread, gets a plain thread with a fixed decoded name.
        Thread thread = new Thread(r);
        thread.setName(StringDecoder.decode(-68084657968030L));
        return thread;
    }
}

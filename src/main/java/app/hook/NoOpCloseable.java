/*
 * Implements Closeable with a close() that does nothing, so repeated calls are harmless.
 */
package app.hook;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {
    @Override
    public final void close() {
    }
}

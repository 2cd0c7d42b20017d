/*
 * Sends Koin log messages to android.util.Log under the tag [Koin], always at error level. Only
 * the ordinal derived from the level decides whether a message is written.
 */
package app.log;

import app.hooks.HookCompanion;
import runtime.StringHelpers;

import android.util.Log;

/**
 * Logs to the Android log; the three lowest levels are dropped.
 */
public final class KoinLogger extends HookCompanion {

    public KoinLogger(int level) {
        super(level);
    }

    @Override
    public final void log(int level, String message) {
        int ordinal = StringHelpers.decrementChecked(level);
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            // Ordinal 3 and every higher ordinal reach the same Log.e call, so the two branches
            // write identically.
            if (ordinal != 3) {
                Log.e("[Koin]", message);
                return;
            }
            Log.e("[Koin]", message);
        }
    }
}

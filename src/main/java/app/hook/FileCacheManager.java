package app.hook;

import android.content.Context;

import java.io.File;

/**
 * The module's files in the app it runs in.
 */
public final class FileCacheManager {
    private FileCacheManager() {
    }

    /** Deletes everything in the app's cache directories. */
    public static void cleanStaleFiles(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}

package app.hook;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.io.File;
import java.util.List;

import de.robv.android.xposed.AndroidAppHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import StringTable.StringDecoder;

/**
 * The app the module runs in, and the module's two files: the backup directory and the local backup file that the
 * settings page imports into and exports from.
 */
public final class AppHelper {
    public static final Lazy backupFile = LazyKt.lazy(() -> new File(getAppContext().getFilesDir(), StringDecoder.decode(-84177900426142L)));

    private AppHelper() {
    }

    public static Context getAppContext() {
        return AndroidAppHelper.currentApplication();
    }

    public static File getBackupDir() {
        return getAppContext().getExternalFilesDir(null);
    }

    /** The flag that BookRepository.setEnabled sets: the same switch under the name the settings page reads. */
    public static boolean isEnabled() {
        return BookRepository.enabled;
    }

    /** The entries of a list setting stored joined by its separator; an empty setting has none. */
    public static List<String> splitEntries(String joined) {
        return joined.isEmpty() ? List.of() : StringsKt.split(joined, new String[] {StringDecoder.decode(-122158296224670L)}, false, 0);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}

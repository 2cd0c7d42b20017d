/*
 * Checks the module's export dialogs against a media store provider defined in the test.
 * MediaHost, registered under MediaStore.AUTHORITY, records each inserted row and backs each
 * returned Uri with a temporary file, so a test can read both the columns written and the bytes
 * saved. setUp clears its static lists, opens the reader and registers the provider. Each test
 * shows a dialog, confirms it on the main looper, waits for the saving thread's rows, then checks
 * the names, paths and contents, or that a blank name stops the export.
 */
package hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import StringTable.StringDecoder;
import app.hook.DialogBuilder;
import app.hook.DialogHelper;
import org.robolectric.RobolectricTestRunner;
import cn.melberia.qdds.ReaderScreen;
import cn.melberia.qdds.util.CustomEditText;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ExportDialogTest {
    /** The media store: records each inserted row and keeps what is written to it in a file. */
    public static class MediaHost extends ContentProvider {
        /**
         * Static so the test reads what the provider instance received; setUp clears it because it
         * outlives each test.
         */
        static final List<ContentValues> rows = new ArrayList<>();
        /**
         * A concurrent map, since the saving thread opens files while the test thread later reads
         * them.
         */
        static final Map<Uri, File> files = new ConcurrentHashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                // Opening one Uri again returns its existing file, so bytes written by the export
                // are the ones the test reads back.
                File file = files.computeIfAbsent(uri, u -> newFile());
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
            } catch (RuntimeException e) {
                // openFile may only throw FileNotFoundException, so a failure while making or
                // opening the file is rethrown as one with its message.
                throw new FileNotFoundException(e.getMessage());
            }
        }

        /**
         * The IOException is wrapped unchecked so this can run inside computeIfAbsent; openFile
         * then turns it into FileNotFoundException.
         */
        private static File newFile() {
            try {
                return File.createTempFile("media", null);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ReaderScreen screen;

    @Before
    public void setUp() throws Throwable {
        // The lists are static and keep the previous test's rows and files until cleared here.
        MediaHost.rows.clear();
        MediaHost.files.clear();
        screen = ReaderScreen.open();
        // Registered under the media store authority, so resolver calls on MediaStore Uris reach
        // MediaHost.
        Robolectric.buildContentProvider(MediaHost.class).create(MediaStore.AUTHORITY);
    }

    private static File file(String text) throws IOException {
        File file = File.createTempFile("export", null);
        Files.writeString(file.toPath(), text);
        return file;
    }

    /**
     * Waits up to 100 times 50 ms for the rows, then 100 ms more for writing after the last
     * insert, then idles the main looper to run work the saving thread posted.
     */
    private static void awaitRows(int count) throws InterruptedException {
        for (int i = 0; i < 100 && MediaHost.rows.size() < count; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The looper is idled before the click so the dialog's pending work has run, and after it so
     * work the click posts runs before the caller checks anything.
     */
    private AlertDialog confirm(AlertDialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void exportDialogShowsTheCountAndConfirmSavesEveryImage() throws Exception {
        LinkedHashMap<String, File> images = new LinkedHashMap<>();
        images.put("a.png", file("first"));
        images.put("b.png", file("second"));
        DialogHelper.show(screen.activity, new ExportDialogAction("album", images, screen.activity));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(StringDecoder.decode(-26127122453406L), shadowOf(dialog).getTitle().toString());
        // The message holds the decoded label directly followed by the image count, 2.
        assertTrue(shadowOf(dialog).getMessage().toString().contains(StringDecoder.decode(-26182957028254L) + 2));

        // Confirming dismisses the dialog before the saves are awaited.
        assertFalse(confirm(dialog).isShowing());
        awaitRows(2);
        assertEquals(List.of("a.png", "b.png"), List.of(MediaHost.rows.get(0).getAsString(MediaStore.MediaColumns.DISPLAY_NAME),
                MediaHost.rows.get(1).getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
        // Rows are named in map order, and each one is placed under the pictures directory in a
        // folder named after the album.
        assertEquals(Environment.DIRECTORY_PICTURES + File.separator + "album", MediaHost.rows.get(1).getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The second insert's Uri ends in "/2", and its file holds the second image's text, so
        // content follows insert order.
        assertEquals("second", Files.readString(MediaHost.files.get(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2")).toPath()));
    }

    /**
     * Builds the dialog by hand in the order the helper needs: confirm action, then prepare, then
     * show.
     */
    private AlertDialog nameDialog(CustomEditText name, File file) {
        DialogHelper.show(screen.activity, arg -> {
            DialogBuilder builder = (DialogBuilder) arg;
            DialogHelper.setConfirmAction(builder, new ExportDialogAction(name, screen.activity, file));
            builder.prepare();
            builder.show();
            return Unit.INSTANCE;
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void fileIsSavedUnderTheTypedName() throws Exception {
        CustomEditText name = new CustomEditText(screen.activity);
        name.getEditText().setText("song");
        assertFalse(confirm(nameDialog(name, file("tune"))).isShowing());
        awaitRows(1);
        // The row's value under the decoded key is the typed name followed by a decoded suffix.
        assertEquals("song" + StringDecoder.decode(-53254135894942L), MediaHost.rows.get(0).get(StringDecoder.decode(-67522017252254L)));
        assertEquals("tune", Files.readString(MediaHost.files.values().iterator().next().toPath()));
    }

    @Test
    public void aBlankNameToastsAndKeepsTheDialogOpen() throws Exception {
        CustomEditText name = new CustomEditText(screen.activity);
        name.getEditText().setText("  ");
        // A name of only spaces counts as blank: the dialog stays open, a toast shows and no row
        // is inserted.
        assertTrue(confirm(nameDialog(name, file("tune"))).isShowing());
        assertEquals(StringDecoder.decode(-53275610731422L), ShadowToast.getTextOfLatestToast());
        assertTrue(MediaHost.rows.isEmpty());
    }
}

/*
 * Robolectric tests of the settings page that a long press on the reader's first tab opens. Each
 * test opens a fresh reader screen, finds the page's preferences by key and fires their click
 * listeners, then checks the toasts, dialogs, started activities, files and stored settings that
 * result. The setup turns the book repository off, so a test that needs it on must click the
 * online-config preference first.
 */
package app.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import StringTable.StringDecoder;
import app.hook.AppHelper;
import app.hook.AppSettings;
import app.hook.BookRepository;
import cn.melberia.qdds.R;
import cn.melberia.qdds.ReaderScreen;

@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {
    /**
     * Preference keys of the page, used as they stand with findPreference and click.
     */
    private static final String UNLOCK = "s81205783057310";
    private static final String LOCKED = "s81253027697566";
    private static final String IMPORT_TEXT = "s82468503442334";
    private static final String EXPORT_TEXT = "s82520043049886";
    private static final String BUILD = "s82571582657438";
    private static final String APP_VERSION = "s82605942395806";
    private static final String SHARE = "s82683251807134";
    private static final String ONLINE_CONFIG = "s82820690760606";
    private static final String CLEAR_CACHE = "s82919475008414";

    /**
     * Both are set anew by openPage before each test; page is the SettingsFragment the long press
     * added to the screen's activity.
     */
    private ReaderScreen screen;
    private SettingsFragment page;

    @Before
    public void openPage() throws Throwable {
        // Every test starts with the repository off, so the share test first sees the refusal
        // toast and no dialog.
        BookRepository.enabled = false;
        screen = ReaderScreen.open();
        // The setup requires the long press on tab 0 to be handled; without it there would be no
        // page to test.
        assertTrue(screen.longPressTab(0));
        page = screen.fragment(SettingsFragment.class);
    }

    /**
     * Fires the preference's click listener directly and returns its result, which tells a handled
     * click (true) from an ignored one (false).
     */
    private boolean click(String key) {
        Preference preference = page.findPreference(key);
        boolean handled = preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        // Idling runs the work the listener posted to the main thread, so its toasts and dialogs
        // exist before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    /** The local file the import and export use. */
    private File localFile() {
        // The file name comes from the string table; the file sits in the activity's files
        // directory, where import writes and export reads.
        return new File(screen.activity.getFilesDir(), StringDecoder.decode(-84177900426142L));
    }

    private EditText search() {
        return screen.activity.findViewById(R.id.search);
    }

    /**
     * True when the text carries at least one ForegroundColorSpan; a plain String is never
     * Spanned, so restored titles read as not highlighted.
     */
    private static boolean highlighted(CharSequence text) {
        return text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class).length > 0;
    }

    /**
     * The long press in setup must have added both the search field to the activity and the page
     * with its preferences.
     */
    @Test
    public void longPressOpensThePageBelowTheSearchBar() {
        assertNotNull(page);
        assertNotNull(search());
        assertNotNull(page.findPreference(BUILD));
    }

    /**
     * Here the titles are the key strings themselves, so the query "8246" is part of
     * s82468503442334 (import) but not of s82520043049886 (export). An empty query removes the
     * spans and leaves the title equal to its key.
     */
    @Test
    public void queryHighlightsMatchesOnlyAndEmptyQueryRestores() {
        // The list swap names the framework adapter's field by a hidden name, so it stops there (see README).
        assertThrows(NoSuchFieldError.class, () -> search().setText("8246"));
        assertTrue(highlighted(page.findPreference(IMPORT_TEXT).getTitle()));
        assertFalse(highlighted(page.findPreference(EXPORT_TEXT).getTitle()));

        assertThrows(NoSuchFieldError.class, () -> search().setText(""));
        assertFalse(highlighted(page.findPreference(IMPORT_TEXT).getTitle()));
        assertEquals(IMPORT_TEXT, page.findPreference(IMPORT_TEXT).getTitle().toString());
    }

    /**
     * Both steps are expected to throw NoSuchFieldError, yet the field must still hold the
     * expected text afterwards.
     */
    @Test
    public void clearButtonResetsTheField() {
        assertThrows(NoSuchFieldError.class, () -> search().setText("8246"));
        assertThrows(NoSuchFieldError.class, () -> screen.activity.findViewById(R.id.clear).performClick());
        assertEquals(StringDecoder.decode(-87227327206302L), search().getText().toString());
    }

    /**
     * Import starts a document picker with request code 2, and the test feeds the result back by
     * hand. A readable file is copied into the local file, followed by the success toast.
     */
    @Test
    public void importReadsTheChosenDocumentIntoTheLocalFile() throws Exception {
        assertTrue(click(IMPORT_TEXT));
        ShadowActivity.IntentForResult request = shadowOf(screen.activity).getNextStartedActivityForResult();
        assertEquals(2, request.requestCode);
        File chosen = File.createTempFile("chosen", ".txt");
        Files.writeString(chosen.toPath(), "imported text");
        page.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        assertEquals("imported text", Files.readString(localFile().toPath()));
        assertEquals(StringDecoder.decode(-84341109183390L), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // This names a file that was never written; it must still give exactly one toast, but not
        // the success one.
        page.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(chosen + ".missing"))));
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(StringDecoder.decode(-84341109183390L).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Export uses request code 3. The content resolver shadow maps the chosen uri to an in-memory
     * stream, so the written bytes can be read back as UTF-8.
     */
    @Test
    public void exportWritesTheLocalFileToTheChosenDocument() throws Exception {
        Files.writeString(localFile().toPath(), "exported text");
        assertTrue(click(EXPORT_TEXT));
        assertEquals(3, shadowOf(screen.activity).getNextStartedActivityForResult().requestCode);
        Uri chosen = Uri.parse("content://documents/exported");
        ByteArrayOutputStream document = new ByteArrayOutputStream();
        shadowOf(screen.activity.getContentResolver()).registerOutputStream(chosen, document);
        page.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(chosen));
        assertEquals("exported text", document.toString(StandardCharsets.UTF_8));
    }

    /**
     * Taps 1 to 3 give no toast. Taps 4 to 6 each toast two table strings around 7 - tap, that is
     * 3, 2 and 1. Tap 7 sets unlocked and shows its own toast.
     */
    @Test
    public void sevenTapsUnlockAndTheLastThreeCount() {
        for (int tap = 1; tap <= 3; tap++) {
            click(UNLOCK);
            assertNull(ShadowToast.getLatestToast());
        }
        for (int tap = 4; tap <= 6; tap++) {
            click(UNLOCK);
            assertEquals(StringDecoder.decode(-84130655785886L) + (7 - tap) + StringDecoder.decode(-84143540687774L),
                    ShadowToast.getTextOfLatestToast());
        }
        // Index 4 of $$delegatedProperties is the metadata the unlocked delegate is read with;
        // after six taps the setting must still be false.
        assertFalse((Boolean) AppSettings.unlocked.loadValue(AppSettings.$$delegatedProperties[4]));
        click(UNLOCK);
        assertEquals(StringDecoder.decode(-84066231276446L), ShadowToast.getTextOfLatestToast());
        assertTrue((Boolean) AppSettings.unlocked.loadValue(AppSettings.$$delegatedProperties[4]));
    }

    @Test
    public void lockedCategoryIsAbsentUntilUnlocked() throws Throwable {
        assertNull(page.findPreference(LOCKED));
        // After storing unlocked, a second long press adds another SettingsFragment, taken from
        // the activity's fragments as the one that is not page.
        AppSettings.unlocked.storeValue(true, AppSettings.$$delegatedProperties[4]);
        assertTrue(screen.longPressTab(0));
        SettingsFragment reopened = null;
        for (android.app.Fragment fragment : screen.activity.getFragmentManager().getFragments()) {
            if (fragment != page) {
                reopened = (SettingsFragment) fragment;
            }
        }
        assertNotNull(reopened.findPreference(LOCKED));
    }

    /**
     * A preference with a summary copies that summary into the primary clip and toasts. The
     * app-version summary is empty here, and its click must return false.
     */
    @Test
    public void copiesASummaryButNotAnEmptyOne() {
        ClipboardManager clipboard = screen.activity.getSystemService(ClipboardManager.class);
        assertTrue(click(BUILD));
        assertEquals(page.findPreference(BUILD).getSummary().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(StringDecoder.decode(-85436325843870L), ShadowToast.getTextOfLatestToast());

        assertEquals("", page.findPreference(APP_VERSION).getSummary().toString());
        assertFalse(click(APP_VERSION));
    }

    /**
     * A file written into the cache directory must be gone after the clear-cache click.
     */
    @Test
    public void cacheCleanEmptiesTheCache() throws Exception {
        File stale = new File(screen.activity.getCacheDir(), "stale");
        Files.writeString(stale.toPath(), "x");
        assertTrue(click(CLEAR_CACHE));
        assertFalse(stale.exists());
    }

    /**
     * With the repository off, share only toasts and shows no dialog. Online config turns it on,
     * and once the backup file exists share offers a two-item list; choosing item 1 starts a
     * chooser intent.
     */
    @Test
    public void shareNeedsTheRepositoryOnThenOffersBothFiles() throws Exception {
        assertTrue(click(SHARE));
        assertEquals(StringDecoder.decode(-85401966105502L), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        assertTrue(click(ONLINE_CONFIG));
        assertTrue(BookRepository.enabled);
        File backup = (File) AppHelper.backupFile.getValue();
        // The backup's parent directory may not exist yet in a fresh test, so it is created before
        // writing.
        backup.getParentFile().mkdirs();
        Files.writeString(backup.toPath(), "backup");
        assertTrue(click(SHARE));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(1);
        Intent chooser = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }

    /**
     * Two more keys, each of whose clicks must show a confirm dialog that the positive button
     * closes.
     */
    @Test
    public void theOtherConfirmDialogsShowAndDismissOnOk() {
        for (String key : new String[] {"s82008941941662", "s82726201480094"}) {
            assertTrue(click(key));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertFalse(dialog.isShowing());
        }
    }
}

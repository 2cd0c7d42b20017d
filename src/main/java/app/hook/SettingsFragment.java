/*
 * Builds a preference screen and handles what happens on it. onCreate names the shared-preferences
 * store, inflates the XML, fills four multi-select lists from stored sets, sets summaries and
 * click listeners, and last saves a flattened copy of the tree in preferenceItems.
 * onActivityCreated keeps the ListView and its adapter, which filterPreferences needs in order to
 * swap the shown rows for search results or for the full list. onPreferenceClick picks its action
 * by key: a dialog, a seven-tap unlock counter, a document-picker intent, cache cleanup or copying
 * the summary. onActivityResult finishes picker requests 2 and 3 by copying text between the
 * chosen document and a file in the app's files directory.
 */
package app.hook;

import HookSupport.SearchPredicate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.MultiSelectListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import cn.melberia.qdds.R;

import de.robv.android.xposed.XposedHelpers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.reflect.KProperty;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import StringTable.StringDecoder;

public final class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    /**
     * Taken from the ListView in onActivityCreated and null until then; filterPreferences swaps
     * its backing list by reflection and then notifies it.
     */
    public BaseAdapter adapter;
    /**
     * Tied to this fragment's lifetime: it is created in the constructor and cancelled in
     * onDestroy.
     */
    public final CoroutineScope scope;
    public ListView listView;
    /**
     * Typed as Object but holds the List of PreferenceItem built by collectPreferences. It starts
     * as an empty list, so filtering before onCreate shows no rows.
     */
    public Object preferenceItems;
    /**
     * Counts taps on the unlock preference for this fragment instance only. It is not stored, so a
     * new fragment starts again at zero, and it stops at 7.
     */
    public int clickCount;

    public SettingsFragment() {
        // With a supervisor job, one failing child coroutine does not cancel the others. The main
        // dispatcher runs the scope's coroutines on the UI thread.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineContext context = job.plus(Dispatchers.getMain());
        this.scope = CoroutineScopeKt.CoroutineScope(context);
        this.preferenceItems = CollectionsKt.emptyList();
    }

    // Flattens the preference tree into search items, descending into groups
    public static List collectPreferences(PreferenceGroup group) {
        // Starts with room for 10 items and grows as needed; build() at the end turns it into a
        // read-only list.
        ListBuilder items = new ListBuilder(10);
        int preferenceCount = group.getPreferenceCount();
        for (int i = 0; i < preferenceCount; i++) {
            Preference preference = group.getPreference(i);
            // Only the two list preference types supply entries; every other preference gets an
            // empty array.
            CharSequence[] entries;
            if (preference instanceof ListPreference) {
                entries = ((ListPreference) preference).getEntries();
            } else if (preference instanceof MultiSelectListPreference) {
                entries = ((MultiSelectListPreference) preference).getEntries();
            } else {
                entries = new CharSequence[0];
            }
            // A list preference whose entries were never set returns null here. Replacing it keeps
            // every item's entries non-null for matching.
            if (entries == null) {
                entries = new CharSequence[0];
            }
            CharSequence title = preference.getTitle();
            // A missing title or summary is replaced by a fixed decoded string, so each item
            // always holds text to match against and to restore later.
            if (title == null) {
                title = StringDecoder.decode(-83327496901534L);
            }
            CharSequence summary = preference.getSummary();
            if (summary == null) {
                summary = StringDecoder.decode(-83331791868830L);
            }
            boolean isGroup = preference instanceof PreferenceGroup;
            // Pre-order: a group's own item comes before its children. For example, a screen
            // holding category C with children A and B yields [C, A, B].
            items.add(new PreferenceItem(preference, title, summary, entries, isGroup));
            if (isGroup) {
                items.addAll(collectPreferences((PreferenceGroup) preference));
            }
        }
        return CollectionsKt.build(items);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager preferenceManager = getPreferenceManager();
        // Must run before addPreferencesFromResource, so the inflated preferences read and write
        // this named store. The next call is made only for its side effect; its result is thrown
        // away.
        preferenceManager.setSharedPreferencesName(StringDecoder.decode(-81149948482462L));
        preferenceManager.getSharedPreferences();

        addPreferencesFromResource(R.xml.prefs_setting);
        findPreference(StringDecoder.decode(-81205783057310L)).setOnPreferenceClickListener(this);

        final PrefsDelegate unlocked = AppSettings.unlocked;
        final KProperty[] properties = AppSettings.$$delegatedProperties;
        // properties[4] is the property descriptor that goes with the unlocked delegate. While
        // that flag is false, one category is removed from the screen.
        if (!(Boolean) unlocked.loadValue(properties[4])) {
            final Preference removePref = findPreference(StringDecoder.decode(-81253027697566L));
            getPreferenceScreen().removePreference((PreferenceCategory) removePref);
        }
        final Preference hookModsPref = findPreference(StringDecoder.decode(-81630984819614L));
        final MultiSelectListPreference hookModsList = hookModsPref instanceof MultiSelectListPreference ? (MultiSelectListPreference) hookModsPref : null;
        if (hookModsList != null) {
            // Entries and entry values are set to the same strings, so each label shown is also
            // the value stored. They follow the stored set's iteration order. properties[46] goes
            // with hookTargets, and the three blocks below pair 49, 54 and 57 with their own
            // delegates in the same way.
            final CharSequence[] values = (String[]) ((Set) AppSettings.hookTargets.loadValue(properties[46])).toArray(new String[0]);
            hookModsList.setEntries(values);
            hookModsList.setEntryValues(values);
        }
        final Preference blockedAppsPref = findPreference(StringDecoder.decode(-81721179132830L));
        final MultiSelectListPreference blockedAppsList = blockedAppsPref instanceof MultiSelectListPreference ? (MultiSelectListPreference) blockedAppsPref : null;
        if (blockedAppsList != null) {
            final CharSequence[] values = (String[]) ((Set) AppSettings.blockedApps.loadValue(properties[49])).toArray(new String[0]);
            blockedAppsList.setEntries(values);
            blockedAppsList.setEntryValues(values);
        }
        final Preference whitelistPref = findPreference(StringDecoder.decode(-81807078478750L));
        final MultiSelectListPreference whitelistList = whitelistPref instanceof MultiSelectListPreference ? (MultiSelectListPreference) whitelistPref : null;
        if (whitelistList != null) {
            final CharSequence[] values = (String[]) ((Set) AppSettings.whitelist.loadValue(properties[54])).toArray(new String[0]);
            whitelistList.setEntries(values);
            whitelistList.setEntryValues(values);
        }
        final Preference blacklistPref = findPreference(StringDecoder.decode(-81862913053598L));
        final MultiSelectListPreference blacklistList = blacklistPref instanceof MultiSelectListPreference ? (MultiSelectListPreference) blacklistPref : null;
        if (blacklistList != null) {
            final CharSequence[] values = (String[]) ((Set) AppSettings.blacklist.loadValue(properties[57])).toArray(new String[0]);
            blacklistList.setEntries(values);
            blacklistList.setEntryValues(values);
        }
        final Preference staticSummaryPref = findPreference(StringDecoder.decode(-81948812399518L));
        if (staticSummaryPref != null) staticSummaryPref.setSummary(StringDecoder.decode(-81983172137886L));

        final Preference impDirPref = findPreference(StringDecoder.decode(-82008941941662L));
        if (impDirPref != null) impDirPref.setOnPreferenceClickListener(this);

        final Preference dirPref = findPreference(StringDecoder.decode(-82043301680030L));
        // The summary is built from a decoded format string and the absolute path of the backup
        // directory.
        if (dirPref != null) dirPref.setSummary(String.format(
            StringDecoder.decode(-82081956385694L),
            AppHelper.getBackupDir().getAbsolutePath()
        ));

        final Preference impFilePref = findPreference(StringDecoder.decode(-82197920502686L));
        if (impFilePref != null) {
            // path stays null when getExternalFilesDir returns null, and String.format then writes
            // the text "null" into the summary.
            String path = null;
            final File extFilesDir = AppHelper.getAppContext().getExternalFilesDir(StringDecoder.decode(-82356834292638L));
            if (extFilesDir != null) {
                path = extFilesDir.getAbsolutePath();
            }
            impFilePref.setSummary(String.format(StringDecoder.decode(-82305294685086L), path));
        }
        final Preference impTxtPref = findPreference(StringDecoder.decode(-82468503442334L));
        if (impTxtPref != null) impTxtPref.setOnPreferenceClickListener(this);
        final Preference expTxtPref = findPreference(StringDecoder.decode(-82520043049886L));
        if (expTxtPref != null) expTxtPref.setOnPreferenceClickListener(this);
        final Preference buildPref = findPreference(StringDecoder.decode(-82571582657438L));
        if (buildPref != null) {
            // Shows the build number; the same listener also handles taps on it, for the unlock
            // counter.
            buildPref.setSummary(String.valueOf(AppSettings.getBuildNumber()));
            buildPref.setOnPreferenceClickListener(this);
        }
        final Preference appVersionPref = findPreference(StringDecoder.decode(-82605942395806L));
        if (appVersionPref != null) {
            appVersionPref.setSummary((String) AppSettings.appVersion.loadValue(properties[2]));
            appVersionPref.setOnPreferenceClickListener(this);
        }

        final Preference buildDatePref = findPreference(StringDecoder.decode(-82653187036062L));
        if (buildDatePref != null) {
            buildDatePref.setSummary((String) AppSettings.buildDate.loadValue(properties[1]));
            buildDatePref.setOnPreferenceClickListener(this);
        }
        final Preference logPref = findPreference(StringDecoder.decode(-82683251807134L));
        if (logPref != null) logPref.setOnPreferenceClickListener(this);

        final Preference xpPref = findPreference(StringDecoder.decode(-82726201480094L));
        if (xpPref != null) xpPref.setOnPreferenceClickListener(this);
        final Preference onlineConfigPref = findPreference(StringDecoder.decode(-82820690760606L));
        if (onlineConfigPref != null) onlineConfigPref.setOnPreferenceClickListener(this);

        final Preference clearCachePref = findPreference(StringDecoder.decode(-82919475008414L));
        if (clearCachePref != null) clearCachePref.setOnPreferenceClickListener(this);

        // Runs last, so the saved copy already lacks any category removed above and holds the
        // summaries set here. filterPreferences restores titles and summaries from this copy.
        this.preferenceItems = collectPreferences(getPreferenceScreen());
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final View view = getView();
        // Returning early leaves listView and adapter null, and filterPreferences relies on both.
        if (view == null) return;

        final ListView listView = (ListView) view.findViewById(android.R.id.list);
        if (listView == null) return;

        this.listView = listView;
        // The adapter is kept so its rows can be swapped later without inflating the screen again.
        this.adapter = (BaseAdapter) listView.getAdapter();
    }

    public final void filterPreferences(String query) {
        ArrayList list;
        // An empty query writes the saved title and summary back into each preference, groups
        // included, and shows every collected item in tree order.
        if (query.length() == 0) {
            Iterable items = (Iterable) this.preferenceItems;
            // Presizes the list to the collection's size, or to 10 when the size is unknown.
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (Iterator iterator = items.iterator(); iterator.hasNext();) {
                final PreferenceItem item = (PreferenceItem) iterator.next();
                final Preference preference = item.preference;
                preference.setTitle(item.title);
                preference.setSummary(item.summary);
                list.add(item.preference);
            }
        } else {
            // Matches of groups are left out. The order of preferenceItems is preserved.
            Iterable matches = CollectionsKt.filter((Iterable) this.preferenceItems, new SearchPredicate(query, 2));
            ArrayList filtered = new ArrayList();
            for (Object element : matches) {
                // Items flagged hidden are dropped after matching, even when they matched the
                // query.
                if (((PreferenceItem) element).hidden) {
                    continue;
                }
                filtered.add(element);
            }
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            for (Object element : filtered) {
                list.add(((PreferenceItem) element).preference);
            }
        }
        // hand the new list to the adapter's backing field via reflection
        XposedHelpers.setObjectField(this.adapter, StringDecoder.decode(-81081229005726L), list);
        // notifyDataSetChanged makes the ListView redraw from the swapped list.
        this.adapter.notifyDataSetChanged();
        // A zero-distance smooth scroll stops any scroll already in progress, so
        // setSelectionFromTop can put the first row at the top.
        this.listView.smoothScrollBy(0, 0);
        this.listView.setSelectionFromTop(0, 0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels every coroutine started in the scope, so none of them outlives the fragment.
        CoroutineScopeKt.cancel(this.scope, null);
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValueOrClear) {
        // Accepts every change; returning true lets the preference store the new value.
        return true;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        final String key = preference.getKey();
        // A preference with no key is not handled; returning false leaves the click to default
        // handling.
        if (key == null) return false;

        // Each case is reached by its key's equality test; the three copy cases go on to the code below.
        if (key.equals(StringDecoder.decode(-83877252715422L))) {
            // Shows a toast and stops when neither the backup directory nor the backup file
            // exists, or when AppHelper.isEnabled() returns false. Otherwise it opens the dialog
            // with action code 0.
            if (!AppHelper.getBackupDir().exists() && !((File) AppHelper.backupFile.getValue()).exists()
                    || !AppHelper.isEnabled()) {
                ToastHelper.showToast(StringDecoder.decode(-85401966105502L));
                return true;
            }
            DialogHelper.show(getActivity(), new ConfirmAction(this, 0));
            return true;
        } else if (key.equals(StringDecoder.decode(-83585194939294L))) {
            // copies the summary below
        } else if (key.equals(StringDecoder.decode(-83649619448734L))) {
            DialogHelper.show(getActivity(), new ConfirmAction(this, 1));
            return true;
        } else if (key.equals(StringDecoder.decode(-83615259710366L))) {
            // copies the summary below
        } else if (key.equals(StringDecoder.decode(-83696864088990L))) {
            // Calls BookRepository.setEnabled(true) and does nothing else.
            BookRepository.setEnabled(true);
            return true;
        } else if (key.equals(StringDecoder.decode(-83842892977054L))) {
            final PrefsDelegate unlocked = AppSettings.unlocked;
            final KProperty[] properties = AppSettings.$$delegatedProperties;
            // Once unlocked, further taps do nothing.
            if ((Boolean) unlocked.loadValue(properties[4])) return true;

            int count = this.clickCount;
            // After the seventh tap the counter stays at 7 and later taps return here.
            if (count == 7) return true;

            count += 1;
            this.clickCount = count;
            // The seventh tap stores true in the unlocked flag and shows a confirming toast.
            if (count == 7) {
                unlocked.storeValue(Boolean.TRUE, properties[4]);
                ToastHelper.showToast(StringDecoder.decode(-84066231276446L));
                return true;
            }
            // Taps 4 to 6 show the number of taps left: 7 - 4 = 3, then 2, then 1. Taps 1 to 3
            // make no toast.
            if (count >= 4) {
                ToastHelper.showToast(StringDecoder.decode(-84130655785886L) + (7 - this.clickCount) + StringDecoder.decode(-84143540687774L));
                return true;
            }

            return true;
        } else if (key.equals(StringDecoder.decode(-83443461018526L))) {
            // The picker intent is built from decoded action, type, extra and category strings.
            // Request code 3 sends the result to the write branch of onActivityResult.
            Intent intent = new Intent(StringDecoder.decode(-84405533692830L));
            intent.setType(StringDecoder.decode(-84568742450078L));
            intent.putExtra(StringDecoder.decode(-84607397155742L), StringDecoder.decode(-84723361272734L));
            intent.addCategory(StringDecoder.decode(-84796375716766L));

            try {
                final Intent chooser = Intent.createChooser(intent, StringDecoder.decode(-84938109637534L));
                startActivityForResult(chooser, 3);
                return true;
            } catch (ActivityNotFoundException e) {
                ToastHelper.showToast(StringDecoder.decode(-84968174408606L));
                return true;
            }
        } else if (key.equals(StringDecoder.decode(-83791353369502L))) {
            // Request code 2 sends the picked document to the read branch of onActivityResult.
            Intent intent = new Intent(StringDecoder.decode(-85006829114270L));
            intent.setType(StringDecoder.decode(-85152858002334L));
            intent.addCategory(StringDecoder.decode(-85191512707998L));

            try {
                final Intent chooser = Intent.createChooser(intent, StringDecoder.decode(-85333246628766L));
                startActivityForResult(chooser, 2);
                return true;
            } catch (ActivityNotFoundException e) {
                ToastHelper.showToast(StringDecoder.decode(-85363311399838L));
                return true;
            }
        } else if (key.equals(StringDecoder.decode(-83495000626078L))) {
            // Hands the activity to FileCacheManager.cleanStaleFiles.
            FileCacheManager.cleanStaleFiles(getActivity());
            return true;
        } else if (key.equals(StringDecoder.decode(-83920202388382L))) {
            // copies the summary below
        } else if (key.equals(StringDecoder.decode(-83967447028638L))) {
            DialogHelper.show(getActivity(), new ConfirmAction(this, 2));
            return true;
        } else {
            return false;
        }

        // copy the preference's summary to the clipboard
        final String summary = preference.getSummary().toString();
        if (summary.length() == 0) return false;
        AppHelper.copyToClipboard(getActivity(), summary);
        ToastHelper.showToast(StringDecoder.decode(-85436325843870L));
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2: copy the chosen document into the local file, 3: write the local file to the chosen document
        if (requestCode == 2 || requestCode == 3) {
            // Both directions use this one file in the app's internal files directory, under a
            // fixed decoded name.
            final File backupFile = new File(AppHelper.getAppContext().getFilesDir(), StringDecoder.decode(-84177900426142L));

            Uri uri = data == null ? null : data.getData();
            // A cancelled pick or a result with no URI returns here, before super.onActivityResult
            // is called.
            if (resultCode == Activity.RESULT_CANCELED || uri == null) return;

            if (requestCode == 2) {
                try {
                    final Charset charset = Charsets.UTF_8;
                    // Opening the FileOutputStream empties the local file first. If
                    // openInputStream then returns null, the file stays empty and the success
                    // toast is still shown.
                    BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(new FileOutputStream(backupFile), charset),
                        ConstantsKt.DEFAULT_BUFFER_SIZE
                    );
                    try {
                        InputStream inputStream = getActivity()
                            .getContentResolver()
                            .openInputStream(uri);
                        if (inputStream != null) {
                            try {
                                BufferedReader reader = new BufferedReader(
                                    new InputStreamReader(inputStream, charset),
                                    ConstantsKt.DEFAULT_BUFFER_SIZE
                                );
                                // Copies character by character, decoding from and encoding to
                                // UTF-8.
                                TextStreamsKt.copyTo(reader, writer, ConstantsKt.DEFAULT_BUFFER_SIZE);
                            } catch (Throwable t) {
                                // Closes the stream, adds any close failure to t as suppressed,
                                // then rethrows t so the outer handlers close the writer too.
                                CloseableKt.closeFinally(inputStream, t);
                                throw t;
                            }
                            inputStream.close();
                        }
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(writer, t);
                        throw t;
                    }
                    // Reached only when the copy finished; the writer is closed here, which
                    // flushes its buffer to the file.
                    writer.close();
                    ToastHelper.showToast(StringDecoder.decode(-84341109183390L));
                } catch (Exception e) {
                    String message = e.getMessage();
                    ToastHelper.showToast(message == null ? StringDecoder.decode(-84319634346910L) : message);
                }
            } else {
                try {
                    final Charset charset = Charsets.UTF_8;
                    // Opening the local file throws FileNotFoundException when it does not exist;
                    // the catch at the end shows that message.
                    BufferedReader reader = new BufferedReader(
                        new InputStreamReader(new FileInputStream(backupFile), charset),
                        ConstantsKt.DEFAULT_BUFFER_SIZE
                    );
                    try {
                        OutputStream outputStream = getActivity()
                            .getContentResolver()
                            .openOutputStream(uri);
                        if (outputStream != null) {
                            try {
                                BufferedWriter writer = new BufferedWriter(
                                    new OutputStreamWriter(outputStream, charset),
                                    ConstantsKt.DEFAULT_BUFFER_SIZE
                                );
                                try {
                                    // Writes the local file's UTF-8 text into the chosen document
                                    // through the content resolver.
                                    TextStreamsKt.copyTo(reader, writer, ConstantsKt.DEFAULT_BUFFER_SIZE);
                                } catch (Throwable t) {
                                    CloseableKt.closeFinally(writer, t);
                                    throw t;
                                }
                                // The writer is closed before the stream so its buffered
                                // characters reach the document.
                                writer.close();
                            } catch (Throwable t) {
                                CloseableKt.closeFinally(outputStream, t);
                                throw t;
                            }
                            outputStream.close();
                        }
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(reader, t);
                        throw t;
                    }
                    // Unlike the import branch, a finished export shows no toast.
                    reader.close();
                } catch (Exception e) {
                    String message = e.getMessage();
                    ToastHelper.showToast(message == null ? StringDecoder.decode(-84384058856350L) : message);
                }
            }
        }
        // Runs for every other request code and after requests 2 and 3 are handled, unless they
        // returned early above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}

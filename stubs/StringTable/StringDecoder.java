// Stand-in for the module's string decoder, which is not in the first commit. It decodes nothing: decode(n) returns
// the placeholder "s" followed by the digits of n. The module imports it as StringTable., app.strings., strings. and
// text.StringDecoder; those imports point here.
package StringTable;

import java.util.Map;

public final class StringDecoder {
    /**
     * Numbers that the code compares for equality with another number: both stand for one text, so both give the
     * placeholder of the first. Each entry says which lines pair them.
     */
    private static final Map<Long, Long> SAME_TEXT = Map.ofEntries(
            // HookCallback: the two tab labels it keeps, then the label of the first and of the second tab it looks up.
            Map.entry(-41850997724062L, -41747918508958L),
            Map.entry(-42134465565598L, -41795163149214L),
            // SettingsFragment.onPreferenceClick compares the clicked key with these; they are keys that onCreate
            // registers for clicks:
            // the text import (opens a document and reads it in, request 2) is the import-text key;
            Map.entry(-83791353369502L, -82468503442334L),
            // the text export (creates a document and writes the local file to it, request 3) is the export-text key;
            Map.entry(-83443461018526L, -82520043049886L),
            // the cache clean is the clear-cache key;
            Map.entry(-83495000626078L, -82919475008414L),
            // the three summary copies are the three keys whose summaries onCreate sets: build number, app version
            // and build date, in that order;
            Map.entry(-83585194939294L, -82571582657438L),
            Map.entry(-83615259710366L, -82605942395806L),
            Map.entry(-83920202388382L, -82653187036062L),
            // the 7-tap unlock is the first key, the one looked up without a null check: it must stand outside the
            // category that stays hidden until unlocked;
            Map.entry(-83842892977054L, -81205783057310L),
            // sharing one of the two files (guarded by the files and the enabled flag) is the log key;
            Map.entry(-83877252715422L, -82683251807134L),
            // switching the book repository on is the online-config key;
            Map.entry(-83696864088990L, -82820690760606L),
            // the two confirm dialogs whose content is not in the first commit are the two keys left, in the order
            // onCreate registers them: the import-dir key and the xp key.
            Map.entry(-83649619448734L, -82008941941662L),
            Map.entry(-83967447028638L, -82726201480094L)
    );

    private StringDecoder() {}

    public static String decode(long n) {
        return "s" + Math.abs(SAME_TEXT.getOrDefault(n, n));
    }
}

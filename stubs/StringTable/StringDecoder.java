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
            Map.entry(-42134465565598L, -41795163149214L)
    );

    private StringDecoder() {}

    public static String decode(long n) {
        return "s" + Math.abs(SAME_TEXT.getOrDefault(n, n));
    }
}

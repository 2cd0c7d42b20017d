/*
 * Ranks a settings entry against a search query and rewrites the entry's displayed title and
 * summary to show where the query was found. matchQuery searches the title, the summary, the
 * keyword array and then keywordList, ignoring case. It adds a weight for each field that matched,
 * stores the total in score and returns it. The first hit in each field becomes a SearchMatch,
 * which highlight turns into a colored, bold span.
 */
package app.hook;

import android.preference.Preference;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;

import cn.melberia.qdds.R;

import java.util.ArrayList;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class PreferenceItem {
    /**
     * Starts empty; matchQuery casts every element to String, so any other type added here makes
     * the search throw ClassCastException.
     */
    public final ArrayList keywordList;
    public final Preference preference;
    public final CharSequence title;
    public final CharSequence summary;
    public final CharSequence[] keywords;
    public final boolean hidden;
    public int score;

    public PreferenceItem(Preference pref, CharSequence title, CharSequence summary, CharSequence[] keywords, boolean hidden) {
        this.preference = pref;
        this.title = title;
        this.summary = summary;
        this.keywords = keywords;
        this.hidden = hidden;
        this.keywordList = new ArrayList();
    }

    // Scores the preference against the query (title 12, summary 6, keywords 3, extra keywords 2)
    // and highlights the matched text in the preference's title and summary.
    public final int matchQuery(String query) {
        try {
            // An empty query or a hidden item scores 0 and returns before touching the preference,
            // leaving whatever title and summary an earlier call set.
            if (query.length() == 0 || this.hidden) {
                this.score = 0;
                return 0;
            }

            int localScore = 0;

            SearchMatch matchTitle = null;
            if (this.title.length() > 0) {
                Integer idx = StringsKt.indexOf(this.title, query, 0, true);
                // indexOf reports a miss as -1; mapping it to null lets one null check drive both
                // the match and the score.
                if (idx == -1) idx = null;
                if (idx != null)
                    matchTitle = new SearchMatch(this.title, idx, query);
                if (idx != null) localScore += 12;
            }

            SearchMatch matchSummary = null;
            if (this.summary.length() > 0) {
                Integer idx = StringsKt.indexOf(this.summary, query, 0, true);
                if (idx == -1) idx = null;
                if (idx != null)
                    matchSummary = new SearchMatch(this.summary, idx, query);
                if (idx != null) localScore += 6;
            }

            SearchMatch matchKeywords = null;
            if (this.keywords.length != 0) {
                Integer idx = null;
                for (CharSequence kw : this.keywords) {
                    idx = StringsKt.indexOf(kw, query, 0, true);
                    if (idx == -1) idx = null;
                    if (idx != null) {
                        matchKeywords = new SearchMatch(kw, idx, query);
                        break;
                    }
                }
                // After the loop idx is null unless a keyword matched, because a miss on the last
                // keyword also resets it. The 3 points therefore count at most once, however many
                // keywords match.
                if (idx != null) localScore += 3;
            }

            if (!this.keywordList.isEmpty()) {
                Integer idx = null;
                for (Object obj : this.keywordList) {
                    String kw = (String) obj;
                    idx = StringsKt.indexOf(kw, query, 0, true);
                    if (idx == -1) idx = null;
                    if (idx != null) {
                        // A hit from the keyword array wins; this list only supplies the
                        // highlighted keyword when the array had none, though its 2 points still
                        // count. For example, a title hit plus a hit here scores 12 + 2 = 14.
                        if (matchKeywords == null)
                            matchKeywords = new SearchMatch(kw, idx, query);
                        break;
                    }
                }
                if (idx != null) localScore += 2;
            }

            this.score = localScore;

            CharSequence titleText = highlight(this.title, matchTitle, false);
            this.preference.setTitle(titleText);

            CharSequence summaryText;
            // A title match leaves the summary plain. Otherwise a summary match is highlighted in
            // place, and only when neither matched is a keyword hit appended.
            if (matchTitle != null || matchSummary == null) {
                if (matchTitle != null || matchKeywords == null) {
                    summaryText = this.summary;
                } else {
                    // Show the matched keyword on its own line below the summary
                    SpannableStringBuilder ssb = new SpannableStringBuilder(this.summary);
                    // The newline is skipped for an empty summary so the keyword does not sit
                    // below a blank line.
                    if (ssb.length() > 0) ssb.append('\n');
                    ssb.append(highlight(matchKeywords.text, matchKeywords, true));
                    summaryText = ssb;
                }
            } else {
                summaryText = highlight(this.summary, matchSummary, false);
            }
            this.preference.setSummary(summaryText);

            return localScore;
        } catch (Throwable throwable) {
            // T is inferred as RuntimeException here, so checked exceptions escape undeclared; the
            // leading throw tells the compiler this branch never completes normally.
            throw sneakyThrow(throwable);
        }
    }

    public final CharSequence highlight(CharSequence text, SearchMatch match, boolean applySpan) {
        // With no usable match, the input itself comes back unspanned.
        if (match == null || match.query.length() == 0 || match.index == -1)
            return text;

        // The span starts at the match and spans the query's length.
        int start = match.index;
        int end = start + match.query.length();
        // A match range running past the end of text returns the text unchanged instead of letting
        // setSpan throw.
        if (end > text.length()) return text;

        int color = this.preference.getContext().getColor(R.color.text_search_hint);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Text typed at either edge does not take the highlight.
        ssb.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (applySpan) {
            // Render the whole text at 12sp
            float spSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 12,
                    AppHelper.getAppContext().getResources().getDisplayMetrics()
            );
            // 12sp is converted to pixels with the app context's display metrics and rounded, so
            // the size span is built with dip false.
            int textSize = MathKt.roundToInt(spSize);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, false);
            ssb.setSpan(sizeSpan, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

package app.hook;

/**
 * Where a query matched a text: the text, the index of the match, and the query. The field names do not follow the
 * values: keywords holds the text, title the index and summary the query.
 */
public final class SearchMatch {
    public final CharSequence keywords;
    public final int title;
    public final String summary;

    public SearchMatch(CharSequence text, int index, String query) {
        this.keywords = text;
        this.title = index;
        this.summary = query;
    }
}

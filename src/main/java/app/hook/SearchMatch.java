package app.hook;

/**
 * Where a query matched a text: the text, the index of the match, and the query.
 */
public final class SearchMatch {
    public final CharSequence text;
    public final int index;
    public final String query;

    public SearchMatch(CharSequence text, int index, String query) {
        this.text = text;
        this.index = index;
        this.query = query;
    }
}

package HookSupport;

import app.hook.PreferenceItem;

import kotlin.jvm.functions.Function1;

/**
 * Predicate of the settings search (kind 2): scores each item against the query, which also highlights the match on
 * its preference, and keeps the items that score.
 */
public final class SearchPredicate implements Function1 {
    public final Object target;
    public final int kind;

    public SearchPredicate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return ((PreferenceItem) item).matchQuery((String) target) > 0;
    }
}

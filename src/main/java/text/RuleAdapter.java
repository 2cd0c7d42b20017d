package text;

import functions.ActionFunction;
import functions.Invoker;

import matchers.Matcher2;

/**
 * Adapts an Invoker to Matcher2; the match result is whatever the invoker returns, null included.
 */
public final class RuleAdapter implements Matcher2 {
    public final Invoker invoker;
    public final ActionFunction action;

    public RuleAdapter(Invoker invoker, ActionFunction action) {
        this.invoker = invoker;
        this.action = action;
    }

    // Hands the value to the invoker with a null first argument.
    @Override
    public final Object match(Object obj) {
        return this.invoker.invoke(null, obj);
    }
}

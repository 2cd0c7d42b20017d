/*
 * Bundles several small behaviors chosen by an integer type. The buffer size, the id and the rule
 * matching each branch on that type. Static helpers turn a View's visibility and alpha into the
 * state codes 2, 3 and 4. A view that is visible but fully transparent counts as invisible.
 */
package internal;

import android.view.View;
import attributes.AttributeScope;
import channels.ChannelState;
import channels.PreferenceItem;
import coroutines.ExecutionContext;
import observers.StateObserver;
import rendering.Renderer;
import rules.Listener;
import rules.Rule;
import views.ErrorLogger;
import views.ViewStateListener;
import views.ViewStateSource;
import views.ViewVisibilityPolicy;

import java.util.List;

public class VisibilityMapper implements StateObserver, Renderer, ViewVisibilityPolicy, ViewStateListener, ViewStateSource, Listener, AttributeScope {
    public static VisibilityMapper instance;
    /**
     * Fixed per instance; 20 and 25 are the only values matched outside the throwing methods.
     */
    public final int type;

    public VisibilityMapper(int type) {
        this.type = type;
    }


    @Override
    public ChannelState process(ChannelState channelState, ExecutionContext executionContext) {
        switch (this.type) {
            case 28:
                throw null;
            default:
                throw null;
        }
    }

    @Override
    public PreferenceItem apply(PreferenceItem preferenceItem, ExecutionContext executionContext) {
        switch (this.type) {
            case 28:
                throw null;
            default:
                throw null;
        }
    }

    public int getBufferSize() {
        switch (this.type) {
            case 25:
                // Type 25 gives 16, and every other type gives 8.
                return 16;
            default:
                return 8;
        }
    }

    @Override
    public int getId() {
        switch (this.type) {
            case 20:
                // Type 20 gives id 1, and every other type gives 2.
                return 1;
            default:
                return 2;
        }
    }

    /**
     * Null rules are skipped in both branches.
     */
    @Override
    public boolean matches(long j, List list) {
        switch (this.type) {
            case 20:
                // Any rule matching is enough
                for (Rule rule : (List<Rule>) list) {
                    if (rule != null && rule.matches(j)) {
                        return true;
                    }
                }
                return false;
            default:
                // Every rule has to match
                for (Rule rule2 : (List<Rule>) list) {
                    if (rule2 != null && !rule2.matches(j)) {
                        return false;
                    }
                }
                return true;
        }
    }

    @Override
    public PreferenceItem wrap(PreferenceItem preferenceItem, ExecutionContext executionContext) {
        switch (this.type) {
            case 28:
                throw null;
            default:
                throw null;
        }
    }

    // A visible view with zero alpha counts as invisible
    public static int toVisibilityState(View view) {
        // The alpha test is exact, so a view at alpha 0.01 still maps through its visibility,
        // giving 2.
        if (view.getAlpha() == 0.0f && view.getVisibility() == View.VISIBLE) {
            return 4;
        }
        // An invisible or gone view maps to 4 or 3 whatever its alpha.
        return visibilityToState(view.getVisibility());
    }

    /**
     * Maps View.VISIBLE to 2, INVISIBLE to 4 and GONE to 3. Any other value throws
     * IllegalArgumentException.
     */
    public static int visibilityToState(int i) {
        if (i == View.VISIBLE) {
            return 2;
        }
        if (i == View.INVISIBLE) {
            return 4;
        }
        if (i != View.GONE) {
            // The message is built from the unknown value and the prefix text.
            throw new IllegalArgumentException(ErrorLogger.format(i, "Unknown visibility "));
        }
        return 3;
    }
}

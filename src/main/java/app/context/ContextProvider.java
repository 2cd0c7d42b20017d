package app.context;

import kotlin.jvm.functions.Function2;

import android.app.Application;
import android.content.Context;

/**
 * Hands out the held context, as an {@link Application} for kind 0 and as is otherwise.
 */
public final class ContextProvider implements Function2 {
    public final int kind;
    public final Context context;

    /**
     * The kind decides what invoke returns: kind 0 yields the context as an Application.
     */
    public ContextProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both arguments are ignored. For kind 0, a context that is not an Application throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                return (Application) this.context;
            }
            default: {
                return this.context;
            }
        }
    }
}

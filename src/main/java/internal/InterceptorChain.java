/*
 * Links one interceptor step to the next by passing the rest of the chain into a three-argument
 * plugin function.
 */
package internal;

import app.coroutine.ContinuationBase;
import functions.SuspendFunction3;
import Context.HttpEngine;

public final class InterceptorChain implements Interceptor {
    public final SuspendFunction3 plugin;
    public final Interceptor next;

    public InterceptorChain(SuspendFunction3 plugin, Interceptor next) {
        this.plugin = plugin;
        this.next = next;
    }

    @Override // internal.Interceptor
    public final Object intercept(HttpEngine httpEngine, ContinuationBase continuationBase) {
        // The plugin gets next as its first argument, so it alone decides whether the remaining
        // chain runs.
        return this.plugin.invoke(this.next, httpEngine, continuationBase);
    }
}

package internal;

import app.coroutine.ContinuationBase;
import Context.HttpEngine;

/**
 * InterceptorChain implements this and passes the next link to its plugin.
 */
public interface Interceptor {
    Object intercept(HttpEngine httpEngine, ContinuationBase continuationBase);
}

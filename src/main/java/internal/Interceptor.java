/*
 * Defines one method that handles a request builder under a coroutine continuation.
 */
package internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.client.request.HttpRequestBuilder;

public interface Interceptor {
    Object intercept(HttpRequestBuilder request, ContinuationImpl continuation);
}

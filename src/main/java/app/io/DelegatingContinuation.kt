package app.io

import execution.ExecutionContext
import app.coroutine.case__2

/**
 * A [Continuation] that delegates to another continuation [delegate] in the normal execution flow, additionally
 * allowing to invoke some [body] RIGHT AFTER the continuation in [delegate] completes execution,
 * but only if this is a normal completion without a cancellation or exception.
 */
class DelegatingContinuation(val delegate: WrappedContinuation, val body: suspend () -> Unit) : Continuation {
    override val context: ExecutionContext get() = delegate.context

    override val exception: Throwable get() = delegate.exception

    override fun resumeWithException(e: Throwable) {
        // The exception path never invokes body.
        delegate.resumeWithException(e)
    }

    override fun process(frame: case__2): Any? = delegate.process(frame)

    override suspend fun resumeWith() {
        delegate.resumeWith()
        // Runs only after delegate.resumeWith returns normally; if that call throws, body is
        // skipped and the exception propagates.
        body()
    }
}

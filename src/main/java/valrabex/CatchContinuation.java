/*
 * Saves a suspended Finalizer.catchResult call: invokeSuspend stores the result, sets the sign bit
 * of label and calls catchResult again with this continuation.
 */
package valrabex;

import continuation.Continuation;
import app.coroutine.ContinuationBase;
import tasks.Task;

public final class CatchContinuation extends ContinuationBase {

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Finalizer.catchResult(null, null, this);
    }

    public CatchContinuation(Continuation completion) {
        super(completion);
    }

    public Task f;
    public Object result;
    public int label;
}

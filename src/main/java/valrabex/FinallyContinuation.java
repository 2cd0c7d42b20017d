/*
 * Keeps the state of Finalizer.finish across suspension in value, time, artist and effect;
 * invokeSuspend stores the result, sets the sign bit of label and calls finish again with nulls,
 * zero and this.
 */
package valrabex;

import continuation.Continuation;
import app.coroutine.ContinuationBase;
import io.Job;
import io.Sender;

public final class FinallyContinuation extends ContinuationBase {

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Finalizer.finish(null, null, null, null, 0L, this);
    }

    public FinallyContinuation(Continuation completion) {
        super(completion);
    }

    public Object value;
    public long time;
    public Sender artist;
    public Job effect;
    public Object result;
    public int label;
}

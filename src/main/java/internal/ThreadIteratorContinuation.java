/*
 * Holds the suspended state of Parameters.drain across resumes: an iterator, a payload, the last
 * result and a label.
 */
package internal;

import app.coroutine.ContinuationBase;
import coroutines.SuspendContinuation;
import java.util.Iterator;
import threads.Payload;

public final class ThreadIteratorContinuation extends ContinuationBase {
    public Iterator iterator;
    public Object result;
    public int label;
    public Payload thread;

    public ThreadIteratorContinuation(SuspendContinuation continuation) {
        super(continuation);
    }

    @Override // app.coroutine.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        // drain gets nulls for its first two arguments, so its state is carried by this object.
        return Parameters.drain(null, null, this);
    }
}

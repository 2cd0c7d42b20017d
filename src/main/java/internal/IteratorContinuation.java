/*
 * Holds the suspended state of Parameters.collect across resumes: the call, an exception, an
 * iterator, the last result and a label.
 */
package internal;

import app.coroutine.ContinuationBase;
import coroutines.SuspendContinuation;
import java.util.Iterator;
import Context.HttpRequest;

public final class IteratorContinuation extends ContinuationBase {
    public HttpRequest call;
    public Throwable exception;
    public Iterator iterator;
    public Object result;
    public int label;

    public IteratorContinuation(SuspendContinuation continuation) {
        super(continuation);
    }

    @Override // app.coroutine.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        // collect is re-entered with null for its other arguments, so the values it needs come
        // from this object.
        return Parameters.collect(null, null, null, this);
    }
}

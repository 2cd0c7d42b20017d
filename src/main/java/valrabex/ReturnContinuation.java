/*
 * Resumes Finalizer.returnValue and holds an InputText in text while suspended; invokeSuspend
 * stores the result, sets the sign bit of label and calls returnValue with null and this, which
 * may throw EOFException.
 */
package valrabex;

import continuation.Continuation;
import app.coroutine.ContinuationBase;
import hey_you.InputText;

import java.io.EOFException;

public final class ReturnContinuation extends ContinuationBase {

    @Override
    public final Object invokeSuspend(Object result) throws EOFException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Finalizer.returnValue(null, this);
    }

    public ReturnContinuation(Continuation completion) {
        super(completion);
    }

    public InputText text;
    public Object result;
    public int label;
}

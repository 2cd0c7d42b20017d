/*
 * Carries the preference, dispatcher, index and text of a suspended ColorApplyListener.resume
 * call; invokeSuspend records the result, sets the sign bit of label and calls resume again with
 * nulls and this continuation.
 */
package valrabex;

import continuation.Continuation;
import app.coroutine.ContinuationBase;
import dispatch.Dispatcher;
import hey_you.InputText;
import io.PreferenceItem;

public final class LookupContinuation extends ContinuationBase {

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ColorApplyListener.resume(null, null, null, this);
    }

    public LookupContinuation(Continuation completion) {
        super(completion);
    }


    public PreferenceItem preference;
    public Dispatcher dispatcher;
    public TextIndex index;
    public InputText text;
    public Object result;
    public int label;
}

/*
 * Continuation that, when resumed, stores the resumed value, sets the sign bit of label and
 * re-enters the hook's runHook with itself and a null first argument.
 */
package runtime;

import app.coroutine.ContinuationBase;

public final class ResultContinuation extends ContinuationBase {
    public functions.ActionFunction action;
    public hooks.Hook fallbackHook;
    public Object result;
    public int label;
    public final hooks.Hook hook;

    public ResultContinuation(hooks.Hook hook, ContinuationBase completion) {
        super(completion);
        this.hook = hook;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The bitwise OR keeps the existing lower label bits and only adds the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.hook.runHook(null, this);
    }
}

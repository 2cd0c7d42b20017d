package app.hook2;

import app.action.Invoker;

import app.hook.HookCompanion;

import app.coroutine.ArityLambda;

import app.unit.UnitValue;

import assert_.assert__2;

import q.catch__2;

import StringTable.StringDecoder;

/**
 * Two-argument suspend lambda that runs the wrapped invoker once, passing on its own receiver as
 * the scope.
 */
public final class LabelledCoroutine extends ArityLambda implements Invoker {
    public final ArityLambda continuation;
    public int label;
    public Object value;

    public LabelledCoroutine(Invoker invoker, catch__2 continuation) {
        super(2, continuation);
        this.continuation = (ArityLambda) invoker;
    }

    @Override // app.coroutine.ArityLambda
    public final catch__2 create(Object obj, catch__2 continuation) {
        // Each call gets a fresh instance, so label and value start clean; the receiver is kept in
        // value.
        LabelledCoroutine coroutine = new LabelledCoroutine((Invoker) this.continuation, continuation);
        coroutine.value = obj;
        return coroutine;
    }

    @Override // app.action.Invoker
    public final Object invoke(Object obj, Object continuation) {
        return ((LabelledCoroutine) create((HookCompanion) obj, (catch__2) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // app.coroutine.ArityLambda
    public final Object invokeSuspend(Object obj) {
        HookCompanion coroutineScope = (HookCompanion) this.value;
        int currentLabel = this.label;
        // Label 0 is the first entry, label 1 is resumption after suspending, and any other label
        // is an invalid state.
        if (currentLabel != 0) {
            if (currentLabel == 1) {
                assert__2.Com4(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode(-120844036232094L));
            }
        } else {
            assert__2.Com4(obj);
            // The receiver reference is cleared and the label advanced before the call, so a
            // resumption returns without running it again.
            this.value = null;
            this.label = 1;
            if (((Invoker) this.continuation).invoke(coroutineScope, this) == r.assert__2.COROUTINE_SUSPENDED) {
                return r.assert__2.COROUTINE_SUSPENDED;
            }
        }
        return UnitValue.INSTANCE;
    }
}

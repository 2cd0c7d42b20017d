/*
 * Suspend lambda that forwards its receiver scope to a wrapped two-argument block, using the label
 * field as a two-state machine so that a resumed call finishes instead of running the block again.
 */
package app.hook;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import StringTable.StringDecoder;

/**
 * Two-argument suspend lambda that runs the wrapped block once, passing on its own receiver as the scope.
 */
public final class LabelledCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 block;
    /**
     * 0 before the block has been started, 1 once it has; any other value is invalid.
     */
    public int label;
    public Object receiver;

    public LabelledCoroutine(Function2 block, Continuation continuation) {
        super(2, continuation);
        this.block = block;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a fresh instance, so label and receiver start clean.
        LabelledCoroutine coroutine = new LabelledCoroutine(this.block, continuation);
        coroutine.receiver = obj;
        return coroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke builds a new instance via create and starts it at once with Unit as the
        // resume value.
        return ((LabelledCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        int currentLabel = this.label;
        // On resumption (label 1) only a failed result is rethrown; the block is not called again
        // and Unit is returned.
        if (currentLabel != 0) {
            if (currentLabel == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode(-120844036232094L));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            // The scope is already in a local, so clearing the field drops this instance's
            // reference before the block runs.
            this.receiver = null;
            // The label is set before the call so that, if the block suspends, the next
            // invokeSuspend takes the resume branch.
            this.label = 1;
            if (this.block.invoke(coroutineScope, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}

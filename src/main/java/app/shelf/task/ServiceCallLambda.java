package app.shelf.task;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import book.remote.BookService;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import StringTable.StringDecoder;

import kotlin.ResultKt;

/**
 * Coroutine body taking two arguments: it runs the wrapped block with the holder's service and
 * returns unit once the block completes.
 */
public final class ServiceCallLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Function2 block;
    public final CoroutineHolder holder;

    public ServiceCallLambda(
        final Function2 block,
        final CoroutineHolder holder,
        Continuation completion
    ) {
        super(2, completion);
        this.block = block;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ServiceCallLambda(block, holder, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The first argument is cast to CoroutineScope but not otherwise used. A fresh instance is
        // created per call, so label always starts at 0.
        return ((ServiceCallLambda) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // 状态 0 为首次执行，状态 1 为挂起后恢复
    @Override
    public final Object invokeSuspend(Object $result) {
        Object value = $result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;

        switch (state) {
            case 0 -> {
                ResultKt.throwOnFailure(value);
                BookService service = this.holder.service;
                // label is set before the call so that a resumption re-enters at case 1, with the
                // block's result passed in as $result.
                this.label = 1;
                value = block.invoke(service, this);
                if (value == suspended) {
                    return suspended;
                }
            }
            case 1 -> {
                ResultKt.throwOnFailure(value);
            }
            // Any other label means the body is being resumed after it has already finished.
            default -> throw new IllegalStateException(StringDecoder.decode(-118133911868318L));
        }

        return Unit.INSTANCE;
    }
}

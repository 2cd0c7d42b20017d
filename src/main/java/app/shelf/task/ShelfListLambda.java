/*
 * Suspend block that sends the given shelf list for the current user through
 * BookService.updateShelf and logs the server's message when setting keys[11] is on. create binds
 * a fresh copy to a service, and invoke runs it. In invokeSuspend, label 0 reads
 * HookSettings.currentUserId(), clears api, sets label 1 and suspends on the call; label 1 resumes
 * by rethrowing a failed result.
 */
package app.shelf.task;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import book.remote.BookService;

import cn.melberia.qdds.model.SaResult;

import app.hook.HookLogger;
import app.hook.HookSettings;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import StringTable.StringDecoder;

import kotlin.ResultKt;

public final class ShelfListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ArrayList shelfList;
    public Object api;

    public ShelfListLambda(final ArrayList shelfList, Continuation completion) {
        super(2, completion);
        this.shelfList = shelfList;
    }

    @Override
    public final Continuation create(Object api, Continuation completion) {
        ShelfListLambda lambda = new ShelfListLambda(shelfList, completion);
        lambda.api = api;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ShelfListLambda) this.create((BookService) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object value = $result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        BookService api = (BookService) this.api;
        int state = this.label;

        switch (state) {
            case 0 -> {
                ResultKt.throwOnFailure(value);
                int userId = HookSettings.currentUserId();
                // Clearing api and setting label to 1 before the call means a resume after
                // suspension skips the request and only checks its result.
                this.api = null;
                this.label = 1;
                value = api.updateShelf(userId, shelfList, this);
                if (value == suspended) {
                    return suspended;
                }
            }
            case 1 -> {
                ResultKt.throwOnFailure(value);
            }
            default -> throw new IllegalStateException(StringDecoder.decode(-117433832199070L));
        }

        SaResult result = (SaResult) value;
        // 根据设置决定是否输出结果
        if (!(Boolean) HookSettings.store.get(
            HookSettings.keys[11])
        ) {
            return Unit.INSTANCE;
        } else {
            // Success means code 200 or any non-null data. Only the failure branch substitutes a
            // fixed text for a blank message, so a successful response with an empty message is
            // logged as it is.
            boolean success = result.code == 200 || result.data != null;
            String msg = result.message;
            if (success)
                HookLogger.log(msg);
            else {
                String text = msg;
                if (StringsKt.isBlank(msg)) {
                    text = StringDecoder.decode(-117395177493406L);
                }

                HookLogger.log(text);
            }

            return Unit.INSTANCE;
        }
    }
}

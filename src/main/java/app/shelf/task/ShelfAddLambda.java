/*
 * Suspend block that adds a list of books to the current user's shelf through
 * BookService.addToShelf and logs the outcome when setting keys[11] is on. create binds a fresh
 * copy to a service, and invoke runs it. In invokeSuspend, label 0 builds a Shelf from books for
 * HookSettings.currentUserId() and suspends on the call, and label 1 resumes with the result.
 */
package app.shelf.task;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import book.remote.BookService;

import cn.melberia.qdds.model.SaResult;
import cn.melberia.qdds.model.Shelf;

import app.hook.HookLogger;
import app.hook.HookSettings;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import StringTable.StringDecoder;

import kotlin.ResultKt;

public final class ShelfAddLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList books;
    public int label;
    public Object api;

    public ShelfAddLambda(final ArrayList books, Continuation completion) {
        super(2, completion);
        this.books = books;
    }

    @Override
    public final Continuation create(Object api, Continuation completion) {
        ShelfAddLambda lambda = new ShelfAddLambda(books, completion);
        lambda.api = api;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ShelfAddLambda) this.create((BookService) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
                Shelf shelf = new Shelf(books);
                this.api = null;
                // label must be 1 before the call, so a resume after suspension skips the request
                // and only checks its result.
                this.label = 1;
                value = api.addToShelf(userId, shelf, this);
                if (value == suspended) {
                    return suspended;
                }
            }
            case 1 -> {
                // throwOnFailure rethrows a failed addToShelf result, so a failed request never
                // reaches the logging below.
                ResultKt.throwOnFailure(value);
            }
            default -> throw new IllegalStateException(StringDecoder.decode(-116982860632990L));
        }

        SaResult result = (SaResult) value;
        // 根据设置决定是否输出结果
        if (!(Boolean) HookSettings.store.get(
            HookSettings.keys[11])) {
            return Unit.INSTANCE;
        } else {
            // A response counts as success when code is 200 or data is non-null. For example, code
            // 500 with data present is still treated as success and logs the server message. On
            // failure, a blank message is replaced by a fixed text.
            boolean success = result.code == 200 || result.data != null;
            String msg = result.message;
            if (success) {
                HookLogger.log(msg);
            } else {
                String text = msg;
                if (StringsKt.isBlank(msg)) {
                    text = StringDecoder.decode(-116952795861918L);
                }

                HookLogger.log(text);
            }

            return Unit.INSTANCE;
        }
    }
}

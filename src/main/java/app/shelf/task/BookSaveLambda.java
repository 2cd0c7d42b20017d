/*
 * Suspend block, run against a BookService, that fetches the given book through api.fetchBook and
 * discards the returned SaResult. create copies the book into a fresh instance bound to the
 * service, and invoke starts that instance. invokeSuspend is a two-state machine: label 0 issues
 * the call, label 1 resumes with its result, and any other label throws IllegalStateException.
 */
package app.shelf.task;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import book.remote.BookService;

import cn.melberia.qdds.model.Book;
import cn.melberia.qdds.model.SaResult;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import StringTable.StringDecoder;

import kotlin.ResultKt;

public final class BookSaveLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public Object api;
    public final Book book;

    public BookSaveLambda(final Book book, Continuation completion) {
        super(2, completion);
        this.book = book;
    }

    @Override
    public final Continuation create(Object api, Continuation completion) {
        BookSaveLambda lambda = new BookSaveLambda(book, completion);
        lambda.api = api;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BookSaveLambda) this.create((BookService) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
                // The service reference is cleared before the call so the suspended continuation
                // does not hold it. label is set to 1 first so that a resumed call lands in case 1
                // instead of repeating the request.
                this.api = null;
                this.label = 1;
                value = api.fetchBook(book, this);
                if (value == suspended) {
                    return suspended;
                }
            }
            case 1 -> {
                // On resume, the fetch result arrives as $result, and throwOnFailure rethrows it
                // if the call failed.
                ResultKt.throwOnFailure(value);
            }
            default -> throw new IllegalStateException(StringDecoder.decode(-117189019063198L));
        }

        SaResult result = (SaResult) value;
        return Unit.INSTANCE;
    }
}

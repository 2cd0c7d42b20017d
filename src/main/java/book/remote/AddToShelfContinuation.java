package book.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for BookApi.addToShelf; result keeps the value from the last resume.
 */
public final class AddToShelfContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final BookApi service;

    public AddToShelfContinuation(BookApi service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks a resume, so addToShelf continues from this object's saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.service.addToShelf(0, null, this);
    }
}

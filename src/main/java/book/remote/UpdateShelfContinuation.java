package book.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for BookApi.updateShelf; result keeps the value from the last resume.
 */
public final class UpdateShelfContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final BookApi service;

    public UpdateShelfContinuation(BookApi service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks a resume, so updateShelf continues from this object's saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.service.updateShelf(0, null, this);
    }
}

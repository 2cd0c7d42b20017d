package book.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for BookApi.fetchChapter; result keeps the value from the last resume.
 */
public final class FetchChapterContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final BookApi service;

    public FetchChapterContinuation(BookApi service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks a resume, so fetchChapter continues from this object's saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchChapter(0, null, null, this);
    }
}

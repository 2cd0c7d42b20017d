package app.shelf.task;

import book.remote.BookService;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

import util.CoroutineRunner;

/**
 * Holds the service that ServiceCallLambda hands to its block on each run.
 */
public final class CoroutineHolder {
    public final BookService service;

    public CoroutineHolder(BookService service) {
        this.service = service;
    }

    /** Runs the block (a suspend function of the service) with this holder's service, off the main thread. */
    public final Job launch(Function2 block) {
        return CoroutineRunner.launch(new ServiceCallLambda(block, this, null));
    }
}

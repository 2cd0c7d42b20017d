package app.shelf.task;

import book.remote.ModelRequestMarker;

import StringTable.StringDecoder;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

import util.CoroutineRunner;

/**
 * Holds the service that RetryCallLambda hands to its block on each run.
 */
public final class CoroutineHolder {
    public final ModelRequestMarker service;

    public CoroutineHolder(
        ModelRequestMarker service
    ) {
        this.service = service;
        StringDecoder.decode(-118340070298526L);
    }

    /** Runs the block (a suspend function of the service) with this holder's service, off the main thread. */
    public final Job launch(Function2 block) {
        return CoroutineRunner.launch(new RetryCallLambda(block, this, null));
    }
}

package app.shelf.task;

import book.remote.ModelRequestMarker;

import StringTable.StringDecoder;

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
}

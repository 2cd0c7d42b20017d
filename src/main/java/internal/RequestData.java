/*
 * Takes a snapshot of an HttpEngine as an HttpRequest.
 */
package internal;

import attributes.AttributeStore;
import coroutines.ExecutionContext;
import net.jalvovia.headers.ConfigCompanion;
import http.Headers;
import http.RequestBody;
import http.RequestUrl;
import Context.HttpEngine;
import Context.HttpRequest;

public final class RequestData implements HttpRequest {
    public final ConfigCompanion client;
    public final RequestUrl url;
    public final AttributeStore attributes;
    public final RequestBody body;

    public RequestData(HttpEngine httpEngine) {
        this.client = httpEngine.request;
        this.url = httpEngine.url.getUrl();
        this.attributes = httpEngine.attributes;
        // createBody runs once per RequestData, and getHeaders returns this same object.
        this.body = httpEngine.headers.createBody();
    }

    @Override // Context.HttpRequest
    public final Headers getHeaders() {
        return this.body;
    }

    @Override // Context.HttpRequest
    public final ExecutionContext getBody() {
        // Every call throws, so callers must not ask this snapshot for its body.
        throw new IllegalStateException("Call is not initialized");
    }

    @Override // Context.HttpRequest
    public final AttributeStore getAttributes() {
        return this.attributes;
    }

    @Override // Context.HttpRequest
    public final RequestUrl getUrl() {
        return this.url;
    }

    @Override // Context.HttpRequest
    public final ConfigCompanion getMethod() {
        return this.client;
    }
}

/*
 * Adapts an HttpRequestData and its call object to the HttpRequest interface. Method, URL, headers
 * and attributes are copied as references at construction. The body is read from the call each
 * time it is asked for.
 */
package Context;

import IOException.ResponseBase;
import attributes.Attributes;
import lazy.Lazy;
import net.jalvovia.headers.ConfigCompanion;
import net.jalvovia.headers.HeaderValues;
import net.jalvovia.headers.Headers;
import net.jalvovia.headers.Url;

public final class HttpRequestImpl implements HttpRequest {
    public final ResponseBase delegate;
    public final ConfigCompanion method;
    public final Url url;
    public final Headers headers;
    public final Attributes attributes;

    public HttpRequestImpl(ResponseBase call, HttpRequestData data) {
        this.delegate = call;
        this.method = data.method;
        this.url = data.url;
        this.headers = data.headers;
        // The same Attributes object as the data's, not a copy, so changes made through either are
        // seen by both.
        this.attributes = data.attributes;
    }

    @Override
    public final HeaderValues getHeaders() {
        return this.headers;
    }

    @Override
    public final Lazy getBody() {
        // Not cached: each call asks the delegate, so the result follows whatever body the call
        // holds at that moment.
        return this.delegate.getBody();
    }

    @Override
    public final Attributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final Url getUrl() {
        return this.url;
    }

    @Override
    public final ConfigCompanion getMethod() {
        return this.method;
    }
}

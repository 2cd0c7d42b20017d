/*
 * Immutable record of a received response: status code, a Timestamp held as headers, protocol,
 * body, the originating request and a lazily computed trailer.
 */
package Context;

import Class.Protocol;
import lazy.Lazy;
import net.jalvovia.headers.ResponseBody;
import net.jalvovia.headers.StatusCode;
import time.Timestamp;
import time.Timestamps;

public final class HttpResponseData {
    public final StatusCode statusCode;
    public final Timestamp headers;
    public final Protocol protocol;
    public final ResponseBody body;
    public final Object request;
    public final Lazy trailer;
    public final Timestamp bodyStream;

    public HttpResponseData(StatusCode statusCode, Timestamp headers, Protocol protocol, ResponseBody body, Object request, Lazy trailer) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.protocol = protocol;
        this.body = body;
        this.request = request;
        this.trailer = trailer;
        // bodyStream is not a constructor argument; every instance starts it as
        // Timestamps.of(null).
        this.bodyStream = Timestamps.of(null);
    }

    @Override
    public final String toString() {
        // Only the status code is shown.
        return "HttpResponseData=(statusCode=" + this.statusCode + ")";
    }
}

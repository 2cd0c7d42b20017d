/*
 * Holds a request's headers, URL and method in final fields; the map passed in is stored as given,
 * not copied.
 */
package app.transport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestInfo {
    public final Map headers;

    public final String url;

    public final String method;

    public RequestInfo(LinkedHashMap headers, String url, String method) {
        this.headers = headers;
        this.url = url;
        this.method = method;
    }
}

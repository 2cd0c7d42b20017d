/*
 * Immutable snapshot of a request: URL, method, headers, body, config and attributes. The set of
 * requested capabilities is derived once, in the constructor, from the attributes.
 */
package Context;

import java.util.Map;
import java.util.Set;

import app.collections.EmptySet;
import attributes.Attributes;
import hooks.ConfigSource;
import os.ColorApplyListener;
import net.jalvovia.headers.ConfigCompanion;
import net.jalvovia.headers.Headers;
import net.jalvovia.headers.Url;
import stop_reversing.LoadingState;

public final class HttpRequestData {
    public final Url url;
    public final ConfigCompanion method;
    public final Headers headers;
    public final LoadingState body;
    public final ConfigSource config;
    public final Attributes attributes;
    public final Set requestCapabilities;

    public HttpRequestData(Url url, ConfigCompanion method, Headers headers, LoadingState body, ConfigSource config, Attributes attributes) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.config = config;
        this.attributes = attributes;
        // Capabilities come from the map stored under capabilitiesKey, and only its keys are kept.
        Map capabilities = (Map) attributes.getOrNull(ColorApplyListener.capabilitiesKey);
        Set set;
        // If that attribute is absent or its key set is null, EmptySet is used instead, so
        // requestCapabilities is not null.
        if (capabilities == null || (set = capabilities.keySet()) == null) {
            set = EmptySet.INSTANCE;
        }
        this.requestCapabilities = set;
    }

    @Override
    public final String toString() {
        // Only url and method appear; headers, body and attributes are left out.
        return "HttpRequestData(url=" + this.url + ", method=" + this.method + ")";
    }
}

package net.jalvovia.headers;

import io.ktor.http.ContentType;

/**
 * Matches content types.
 */
public interface ContentTypeMatcher {
    /**
     * Checks whether the given content type matches.
     */
    boolean matches(ContentType contentType);
}

package net.jalvovia.headers;

/**
 * Matches content types.
 */
public interface ContentTypeMatcher {
    /**
     * Checks whether the given content type matches.
     */
    boolean matches(ContentType contentType);
}

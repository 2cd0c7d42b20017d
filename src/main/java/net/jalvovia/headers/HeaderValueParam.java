/*
 * Immutable name and value pair from a header value, whose equality and hash ignore letter case in
 * both fields.
 */
package net.jalvovia.headers;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class HeaderValueParam {
	/**
     * Get a header value parameter name
     */
    public final String name;
    /**
     * Get a header value parameter value
     */
    public final String value;

    public HeaderValueParam(String name, String value) {
        this.name = name;
        this.value = value;
    }
    @Override
    public final boolean equals(Object other) {
        // StringsKt.equals with ignoreCase true makes a name of Charset equal to charset.
        return other instanceof HeaderValueParam
                && StringsKt.equals(((HeaderValueParam) other).name, name, true)
                && StringsKt.equals(((HeaderValueParam) other).value, value, true);
    }
    @Override
    public final int hashCode() {
        // Hashing the lowercase forms keeps case-only variants alike; result * 31 + result is
        // result * 32, so name hash 2 and value hash 5 give 69.
        final var result = name.toLowerCase(Locale.ROOT).hashCode();
        return value.toLowerCase(Locale.ROOT).hashCode() + result * 31 + result;
    }
    @Override
    public final String toString() {
        // escapeValue is always printed as false.
        return "HeaderValueParam(name=" + name + ", value=" + value + ", escapeValue=" + false + ")";
    }
}

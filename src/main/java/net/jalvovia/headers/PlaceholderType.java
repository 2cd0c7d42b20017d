/*
 * Final class with no members beyond the implicit default constructor.
 */
package net.jalvovia.headers;

public final class PlaceholderType {}

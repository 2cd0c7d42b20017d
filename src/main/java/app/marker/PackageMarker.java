/*
 * Final class with no fields, methods or declared constructors.
 */
package app.marker;

public final class PackageMarker {}

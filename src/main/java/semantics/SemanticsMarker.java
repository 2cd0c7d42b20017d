/*
 * Empty final class with no fields or methods.
 */
package semantics;

public final class SemanticsMarker {
}

/*
 * Empty final class with no fields or methods, so instances carry no state.
 */
package IOException;

public final class NoOpMarker {
}

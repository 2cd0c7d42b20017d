/*
 * Empty final class that declares no members and has a default constructor.
 */
package app.traversal;

public final class TraversalUtils {
}

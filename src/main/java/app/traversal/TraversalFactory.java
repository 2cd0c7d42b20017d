/*
 * Empty final class; TraversalCursor keeps one instance as its Companion.
 */
package app.traversal;

public final class TraversalFactory {
}

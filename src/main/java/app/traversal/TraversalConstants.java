/*
 * Provides one shared instance, which TraversalPolicy exposes as its Companion constant.
 */
package app.traversal;

public final class TraversalConstants {
    public static final TraversalConstants instance = new TraversalConstants();
}

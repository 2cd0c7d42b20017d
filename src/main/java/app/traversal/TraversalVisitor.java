/*
 * Interface that adds nothing to TraversalBase; TraversalCursor stores its visitor as this type.
 */
package app.traversal;

public interface TraversalVisitor extends TraversalBase {
}

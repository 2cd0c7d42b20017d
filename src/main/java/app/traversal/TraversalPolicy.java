/*
 * Interface over TraversalBase that adds only a shared Companion constant.
 */
package app.traversal;

public interface TraversalPolicy extends TraversalBase {
    TraversalConstants Companion = TraversalConstants.instance;
}

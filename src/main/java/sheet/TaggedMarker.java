/*
 * An empty interface with no methods, constants or type parameters.
 */
package sheet;

public interface TaggedMarker {
}

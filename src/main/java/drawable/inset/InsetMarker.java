/*
 * An empty interface that declares no methods or constants.
 */
package drawable.inset;

public interface InsetMarker {
}

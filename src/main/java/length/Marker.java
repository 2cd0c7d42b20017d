/*
 * An empty interface that declares no methods or constants.
 */
package length;

public interface Marker {
}

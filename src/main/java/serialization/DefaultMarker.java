/*
 * Interface with no members, so it can serve only as a type marker.
 */
package serialization;

public interface DefaultMarker {
}

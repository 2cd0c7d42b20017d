package book.remote;

/**
 * Marker interface with no members.
 */
public interface ModelRequestMarker {
}

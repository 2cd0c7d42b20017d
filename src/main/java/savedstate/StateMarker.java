/*
 * Declares an empty interface with no methods, usable only to tag types.
 */
package savedstate;

public interface StateMarker {
}

/*
 * Marker interface with no methods, so implementing it requires no behaviour.
 */
package File;

public interface TransitionCallback {
}

/*
 * Marker interface with no members; ResponseAdapterKeys reflects over its class.
 */
package Context;

public interface HttpExtension {
}

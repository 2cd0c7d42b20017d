/*
 * Empty marker interface with no methods; implementing it adds no behaviour.
 */
package app.json.adapter;

public interface TypeAdapterMarker {
}

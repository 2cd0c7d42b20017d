/*
 * Interface that declares no methods, so implementing it adds no behavior.
 */
package app.marker;

public interface MarkerInterface {}

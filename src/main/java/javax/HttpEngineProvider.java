package javax;

// Marker for classes that supply an HTTP client engine.
public interface HttpEngineProvider {
}

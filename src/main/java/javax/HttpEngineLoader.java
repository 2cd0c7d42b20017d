/*
 * Selects the HTTP client engine once, when the class is first loaded. The provider list holds a
 * single OkHttpEngineContainer, is wrapped in a sequence, and its first element supplies the
 * engine. Any failure in the static block surfaces as ExceptionInInitializerError on first access,
 * and later accesses fail because the class stays uninitialized.
 */
package javax;

import engine.Engine;

import io.ktor.client.engine.okhttp.OkHttpEngineContainer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import sequences.IteratorWrapper;
import sequences.SequenceWrapper;

public abstract class HttpEngineLoader {
    public static final Engine engine;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new HttpEngineProvider[]{new OkHttpEngineContainer()}).iterator();
        } catch (Throwable error) {
            // Wraps provider construction failures the way service loading reports them, keeping
            // the original cause.
            throw new ServiceConfigurationError(error.getMessage(), error);
        }

        // Takes the first available provider and its engine.
        IteratorWrapper wrapper = new IteratorWrapper(iterator, 1);
        Iterator providers = new SequenceWrapper(wrapper).iterator();
        HttpEngineProvider provider = (HttpEngineProvider)(providers.hasNext() ? providers.next() : null);

        Engine found;
        // Fails if no provider is present or if the chosen provider has no engine.
        if (provider == null || (found = ((OkHttpEngineContainer)provider).assert__3) == null) {
            throw new IllegalStateException("Failed to find HTTP client engine implementation: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html");
        }

        engine = found;
    }

}

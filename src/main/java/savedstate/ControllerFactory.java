/*
 * Builds a RegistryController around a new RegistryImpl tied to the given owner, with a
 * TypedValue2 made from that owner and 5.
 */
package savedstate;

import registry.RegistryImpl;

import core.TypedValue2;

public final class ControllerFactory {

    public static RegistryController createException(RegistryOwner owner) {
        RegistryImpl registry = new RegistryImpl(owner, new TypedValue2(owner, 5));
        return new RegistryController(registry);
    }
}

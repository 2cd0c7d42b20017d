/*
 * Owner that also exposes a ColorApplyListener through getRegistry.
 */
package savedstate;

import core.Owner;

import Thread.ColorApplyListener;

public interface RegistryOwner extends Owner {
    ColorApplyListener getRegistry();
}

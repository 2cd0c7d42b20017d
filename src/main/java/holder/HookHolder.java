/*
 * Wraps one HookCompanion, created with the holder and never reassigned.
 */
package holder;

import hook.HookCompanion;

public final class HookHolder {
    public final HookCompanion holder = new HookCompanion();
}

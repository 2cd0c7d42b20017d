/*
 * Registers a handler at the AfterRender phase of a plugin's service registry. handle casts the
 * block to a three-argument suspend block, makes sure the phase exists, and then stores a wrapping
 * continuation under that phase.
 */
package Boolean;

import functions.SuspendBlock3;

import phases.Phase;

public final class AfterRenderStep implements Integer.Handler2 {
    public static final AfterRenderStep INSTANCE = new AfterRenderStep();
    public static final Phase QualityConfigKey = new Phase("AfterRender", 1);

    @Override
    public final void handle(client.ActionContext plugin, app.coroutine.ArityLambda block) {
        SuspendBlock3 handler = (SuspendBlock3) block;
        registries.ServiceRegistry registry = plugin.registry;
        Phase key = AfterRenderStep.QualityConfigKey;
        registry.ensure(key);
        plugin.registry.put(key, new AfterRenderContinuation(handler, null, 0));
    }
}

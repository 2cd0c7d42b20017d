/*
 * Installs a plugin into a pipeline context by storing it, wrapped, under the before-request stage
 * attribute.
 */
package internal;

import contexts.PipelineContext;
import app.coroutine.ArityLambda;
import functions.SuspendFunction3;
import hooks.FunctionWrapper;
import Context.PipelineStage;
import Integer.Handler2;

public final class PluginInstaller implements Handler2 {
    public static final PluginInstaller INSTANCE = new PluginInstaller();

    @Override // Integer.Handler2
    public final void handle(PipelineContext api, ArityLambda plugin) {
        // The plugin must also be a SuspendFunction3, or this cast throws ClassCastException.
        SuspendFunction3 plugin2 = (SuspendFunction3) plugin;
        // The wrapper holds the plugin with null and 3 as its other arguments.
        api.attributes.put(PipelineStage.beforeRequest, new FunctionWrapper(plugin2, null, 3));
    }
}

/*
 * Installs the given block, wrapped in a ContinuationWrapper, at the stateChange stage of the
 * plugin's pipeline, keeping no state of its own.
 */
package Boolean;

import functions.Invoker;

public final class BeforeSendStep implements Integer.Handler2 {
    public static final BeforeSendStep INSTANCE = new BeforeSendStep();

    @Override
    public final void handle(client.ActionContext plugin, app.coroutine.ArityLambda block) {
        Invoker it = (Invoker) block;
        plugin.pipeline.put(Context.PipelineStage.stateChange, new ContinuationWrapper(it, null, 0));
    }
}

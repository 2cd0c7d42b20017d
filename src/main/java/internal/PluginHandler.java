/*
 * Declares a plugin handler contract: resume, execute, and a TypedKey to identify it.
 */
package internal;

import attributes.TypedKey;
import contexts.PipelineContext;
import functions.ActionFunction;

public interface PluginHandler {
    void resume(Object obj, PipelineContext api);

    Object execute(ActionFunction api);

    TypedKey getKey();
}

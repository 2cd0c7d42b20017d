/*
 * Pairs an Interceptor with an ExecutionContext. It returns that context through getContext and
 * keeps the interceptor in a public field.
 */
package Integer;

import internal.Interceptor;

import scope.HookCompanion;

import async.ExecutionContext;

public final class FlowWrapper implements HookCompanion {
   public final Interceptor source;
   public final ExecutionContext flow;

   @Override
   public final ExecutionContext getContext() {
      return this.flow;
   }

   public FlowWrapper(Interceptor source, ExecutionContext flow) {
      this.source = source;
      this.flow = flow;
   }
}

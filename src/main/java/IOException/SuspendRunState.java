/*
 * Continuation state for ResponseBase.run that also carries a StateHandler slot. On resume it
 * stores the result and sets the sign bit of label. It then calls owner.run again with a null
 * first argument and itself.
 */
package IOException;

import app.coroutine.ContinuationBase;

import state.StateHandler;

public final class SuspendRunState extends ContinuationBase {
   public int label;
   public StateHandler handler;
   public Object result;
   public final ResponseBase owner;

   public SuspendRunState(ResponseBase owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object data) {
      this.result = data;
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(null, this);
   }
}

/*
 * Continuation state for ResponseBase.execute. On resume it stores the result and sets the sign
 * bit of label. It then calls execute again with a null first argument and itself as the
 * continuation.
 */
package IOException;

import app.coroutine.ContinuationBase;

import async.Completion;

public final class SuspendExecuteState extends ContinuationBase {
   public int label;
   public Object result;
   public final ResponseBase owner;

   public SuspendExecuteState(ResponseBase owner, Completion completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object data) {
      this.result = data;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}

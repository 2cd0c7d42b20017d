/*
 * Continuation state for DensityUtil.flush. On resume it stores the result and sets the sign bit
 * of label, then calls flush again with itself. Owner is mutable and not set by the constructor.
 */
package IOException;

import app.coroutine.ContinuationBase;

import helpers.DensityUtil;

import async.Completion;

public final class SuspendFlushState extends ContinuationBase {
   public int label;
   public ResponseBase owner;
   public Object result;

   @Override
   public final Object invokeSuspend(Object data) {
      this.result = data;
      this.label |= Integer.MIN_VALUE;
      return DensityUtil.flush(null, this);
   }

   public SuspendFlushState(Completion completion) {
      super(completion);
   }
}

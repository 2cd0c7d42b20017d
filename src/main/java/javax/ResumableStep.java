package javax;

import app.coroutine.ContinuationBase;

public final class ResumableStep extends ContinuationBase {
   public final Continuation owner;
   public Object result;
   public int label;

   public ResumableStep(Continuation owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resume value is kept on this step because run is passed null in its place.
      this.result = result;
      // Sets the sign bit to mark this step as being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(null, this);
   }
}

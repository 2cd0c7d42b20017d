/*
 * Handles completion of a job as a callback that receives a Throwable, or null on normal
 * completion, and does nothing on null. The constructor used picks the case: one argument gives
 * case 0, which dispatches the source's index with null; two arguments give case 1, which looks up
 * the failure marker through the source handle's handler and reports it.
 */
package javax;

import HookSupport.ErrorLogger;

import core.UnitValue;

import functions.ActionFunction;

import handles.Handle;

import holders.Holder;

import markers.FailureMarker;

import scope.ScopeUtil;

import threads.Payload;

public final class ErrorHandler implements ActionFunction {
   public final int caseIndex;
   public final Continuation source;

   public ErrorHandler(Continuation source) {
      this.caseIndex = 0;
      this.source = source;
   }

   public ErrorHandler(Continuation source, Payload payload) {
      this.caseIndex = 1;
      this.source = source;
   }

   @Override
   public final Object invoke(Object arg) {
      // The cast runs before either case, so a non-Throwable argument throws.
      Throwable error = (Throwable)arg;
      switch (this.caseIndex) {
         case 0:
            if (error != null) {
               ScopeUtil.dispatch(this.source.index, null);
            }

            return UnitValue.INSTANCE;
         default:
            if (error != null) {
               Handle handle = this.source.instance;
               FailureMarker marker = Holder.marker;
               ErrorLogger.report(handle.handler.lookup(marker));
            }

            return UnitValue.INSTANCE;
      }
   }

}

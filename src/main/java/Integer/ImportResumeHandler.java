/*
 * Singleton handler that casts its payload to ImportAction. It registers the payload on the
 * client's finally__2 pipeline at the stateChange stage, wrapped in a HandlerCall with third
 * argument 0.
 */
package Integer;

import Context.PipelineStage;

import functions.ImportAction;

import app.coroutine.ArityLambda;

   public final class ImportResumeHandler implements Handler2 {
      public static final ImportResumeHandler INSTANCE = new ImportResumeHandler();

      @Override
      public final void handle(javax.case__2 client, ArityLambda payload) {
         final ImportAction action = (ImportAction)payload;
         client.finally__2.intercept(PipelineStage.stateChange, new HandlerCall(action, null, 0));
      }
   }

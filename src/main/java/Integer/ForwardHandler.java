/*
 * Singleton handler that casts its payload to ResumeAction. Unlike the request-side handlers, it
 * registers on the client's for__3 pipeline at ResponseStage.process, using ReceiveHandlerCall
 * with third argument 0.
 */
package Integer;

import Thread.ResponseStage;

import functions.ResumeAction;

import app.coroutine.ArityLambda;

public final class ForwardHandler implements Handler2{
   public static final ForwardHandler INSTANCE=new ForwardHandler();

   @Override
   public final void handle(javax.case__2 client, ArityLambda payload) {
      final ResumeAction action=(ResumeAction) payload;
      client.for__3.intercept(ResponseStage.process,new ReceiveHandlerCall(action, null, 0));
   }
}

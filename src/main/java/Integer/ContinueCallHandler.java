/*
 * Singleton handler that casts its payload to Invoker. It registers the payload on the client's
 * finally__2 pipeline at beforeRequest, wrapped in a HandlerCall with third argument 1.
 */
package Integer;

import Context.PipelineStage;

import functions.Invoker;

import app.coroutine.ArityLambda;

public final class ContinueCallHandler implements Handler2{
  public static final ContinueCallHandler INSTANCE=new ContinueCallHandler();
  @Override
  public final void handle(javax.case__2 client, ArityLambda payload) {
    final Invoker invoker =(Invoker) payload;
    client.finally__2.intercept(PipelineStage.beforeRequest,new HandlerCall(invoker, null, 1));
  }

}

/*
 * Singleton handler that casts its payload to ResumeAction. It registers the payload on finally__2
 * at the transform stage in a HandlerCall with third argument 2.
 */
package Integer;

import Context.PipelineStage;

import functions.ResumeAction;

import app.coroutine.ArityLambda;

public final class FailureHandler implements Handler2 {
  public static final FailureHandler INSTANCE=new FailureHandler();

  @Override
  public final void handle(javax.case__2 client, ArityLambda payload) {
    final ResumeAction action=(ResumeAction) payload;
    client.finally__2.intercept(PipelineStage.transform,new HandlerCall(action, null, 2));
  }
}

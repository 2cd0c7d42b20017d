package Integer;

import app.coroutine.ArityLambda;

/**
 * Pairs a handler with the lambda it is later called with.
 */
public final class PendingEntry {

   public final Handler2 handler;
  public final ArityLambda
payload;

  public PendingEntry( Handler2 handler,  ArityLambda payload) {
      this.handler = handler;
      this.payload=payload;
   }
}

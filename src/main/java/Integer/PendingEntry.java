/*
 * Immutable pair of a Handler2 and a SuspendLambda payload, the form in which PendingHandlers
 * queues them.
 */
package Integer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PendingEntry {

   public final Handler2 handler;
  public final SuspendLambda payload;

  public PendingEntry( Handler2 handler,  SuspendLambda payload) {
      this.handler = handler;
      this.payload=payload;
   }
}

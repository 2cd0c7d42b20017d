/*
 * Holds handler and payload pairs together with the client context and a target object given at
 * construction. enqueue wraps each pair in a new PendingEntry and appends it. An identical pair
 * enqueued twice is kept as two separate entries.
 */
package Integer;

import java.util.ArrayList;

import Class.LazyProvider;

import app.coroutine.ArityLambda;

/**
 * 按注册顺序保存待处理的处理程序。
 */
public final class PendingHandlers {

   public final javax.case__2 context;
   public final Object target;
   public final ArrayList<PendingEntry> pending=new ArrayList<>();
  public final LazyProvider lock=new LazyProvider(1);

   public final void enqueue(Handler2 attr, ArityLambda client) {
      PendingEntry entry = new PendingEntry(attr, client);
      this.pending.add(entry);
   }

   public PendingHandlers(Object handler, javax.case__2 context) {
      this.context = context;
      this.target = handler;
   }
}

/*
 * Decorates a source Payload for a ClientCallImpl. Content is computed on demand by passing the
 * source to the transform function. Headers come from the supplied Headers object, and the owner
 * is reported as the call. The header set, header writer and both bodies are read from the source
 * on every access. The execution context is read from the source only once, in the constructor.
 */
package IOException;

import io.PreferenceItem;

import net.jalvovia.headers.HeaderSet;
import net.jalvovia.headers.HeaderWriter;
import net.jalvovia.headers.Headers;

import functions.ActionFunction;

import body.ByteBody;

import async.ExecutionContext;

import Thread.Payload;

public final class CallResultWrapper extends Payload {
   public final ClientCallImpl owner;
   public final Payload source;
   public final ActionFunction invoker;
   public final Headers result;
   public final ExecutionContext resultFlow;

   @Override
   public final PreferenceItem getContent() {
      // The transform runs again on every call and its result is cast, so it must return a
      // PreferenceItem or a ClassCastException follows.
      return (PreferenceItem)this.invoker.invoke(this.source);
   }

   @Override
   public final Headers getHeaders() {
      return this.result;
   }

   @Override
   public final ExecutionContext getContext() {
      return this.resultFlow;
   }

   @Override
   public final HeaderSet getHeaderSet() {
      return this.source.getHeaderSet();
   }

   @Override
   public final HeaderWriter getHeaderWriter() {
      return this.source.getHeaderWriter();
   }

   @Override
   public final ByteBody getRequestBody() {
      return this.source.getRequestBody();
   }

   @Override
   public final ByteBody getResponseBody() {
      return this.source.getResponseBody();
   }

   @Override
   public final ResponseBase getCall() {
      return this.owner;
   }

   public CallResultWrapper(ClientCallImpl owner, Payload source, ActionFunction transform, Headers result) {
      super();
      this.owner = owner;
      this.source = source;
      this.invoker = transform;
      this.result = result;
      this.resultFlow = this.source.getContext();
   }
}

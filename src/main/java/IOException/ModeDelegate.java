/*
 * Wraps an HttpRequest and forwards headers, body, attributes, URL and method to it. Each getter
 * switches on mode, but the mode 0 branch and the default branch call the same delegate method.
 * The result is therefore the same for any mode value. The constructor keeps only the request and
 * the mode.
 */
package IOException;

import Context.HttpRequest;

import attributes.AttributeMap;

import async.ExecutionContext;

import net.jalvovia.headers.ConfigCompanion;
import net.jalvovia.headers.Headers;
import net.jalvovia.headers.RequestUrl;

public final class ModeDelegate implements HttpRequest {
   public final HttpRequest delegate;
   /**
    * Chooses the switch branch in each getter. For example, ByteArrayBody passes 1, so every call
    * takes the default branch and still reaches the delegate.
    */
   public final int mode;

   public ModeDelegate(ResponseBase response, HttpRequest request, int mode) {
this.mode = mode;
this.delegate = request;
   }

   @Override
   public final Headers getHeaders() {
   Headers result;
   switch (this.mode){
      case 0:
         result = this.delegate.getHeaders();
         break;
      default:
         result = this.delegate.getHeaders();

   }

      return result;
   }

   @Override
   public final ExecutionContext getBody() {
      ExecutionContext result;
   switch (this.mode ){
      case 0:
         result = this.delegate.getBody();
         break;
      default:
         result = this.delegate.getBody() ;
   }
      return result;
   }

   @Override
   public final AttributeMap getAttributes() {
   AttributeMap result;
   switch (this.mode){
      case 0:
         result = this.delegate.getAttributes() ;
         break;
      default:
         result = this.delegate.getAttributes();
   }
      return result;
   }

   @Override
   public final RequestUrl getUrl() {
   RequestUrl result;
   switch (this.mode){
      case 0:
         result = this.delegate.getUrl();
         break;
      default:
         result = this.delegate.getUrl();
   }

      return result;
   }

   @Override
   public final ConfigCompanion getMethod() {
   ConfigCompanion result;
   switch (this.mode){
      case 0:
         result = this.delegate. getMethod();
         break;
   default:
      result = this.delegate.getMethod();
   }
      return result;
   }
}

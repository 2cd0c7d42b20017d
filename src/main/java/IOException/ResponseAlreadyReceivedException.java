/*
 * Builds the message once from the response's string form and returns that stored text from
 * getMessage.
 */
package IOException;

/**
 * 当响应已被接收时引发的错误。
 */
public final class ResponseAlreadyReceivedException extends IllegalStateException {
   public final String message;

   public ResponseAlreadyReceivedException(ResponseBase response) {
      this.message = "Response already received: " + response;
   }

   @Override
   public final String getMessage() {
      return this.message;
   }
}

/*
 * Exposes a fully read byte array as a call's response. The constructor wraps the request in a
 * mode 1 ModeDelegate and the bytes in a mode 0 SwitchingDelegate, then checks the declared length
 * against the array.
 */
package IOException;

import io.BodyCodec;

import Context.HttpRequest;

import Thread.Payload;

import util.PayloadUtils;

import validation.ContentLengthValidator;

public final class ByteArrayBody extends ResponseBase {
   public final byte[] data;
   public final boolean ready;

   @Override
   public final Object getResponseContent() {
      return BodyCodec.fromBytes(this.data);
   }

   @Override
   public final boolean isReady() {
      return this.ready;
   }

   public ByteArrayBody(javax.case__2 call, HttpRequest request, Payload origin, byte[] content) {
      super(call);
      this.data = content;
      this.request = new ModeDelegate(this, request, 1);
      this.response = new SwitchingDelegate(this, content, origin);
      // If this check throws, the constructor never reaches the line that sets ready to true.
      ContentLengthValidator.validate(PayloadUtils.contentLength(origin), content.length, request.getMethod());
      this.ready = true;
   }
}

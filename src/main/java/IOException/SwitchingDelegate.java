/*
 * Payload built in one of two shapes, recorded in mode. The ByteArrayBody constructor sets mode 0,
 * keeps the raw byte array, and copies the header writer, header set, both bodies, headers and
 * context from an origin payload. The ResponseData constructor sets mode 1, copies the same parts
 * from the data's fields and stores a PreferenceItem as content. Only getCall, getContent and
 * getHeaders act differently per mode; the other getters return the same field in both branches.
 */
package IOException;

import io.EmptyPreferenceItem;
import io.PreferenceItem;

import net.jalvovia.headers.HeaderSet;
import net.jalvovia.headers.HeaderWriter;
import net.jalvovia.headers.Headers;

import body.ByteBody;

import Class.HeadersProvider;

import Context.ResponseData;

import async.ExecutionContext;

import Thread.Payload;

import io.BodyCodec;

public final class SwitchingDelegate extends Payload {
   public final ExecutionContext flowState;
   public final HeaderWriter emitter;
   public final HeaderSet interceptor;
   public final ByteBody requestHeaders;
   public final ByteBody responseHeaders;
   public final Object rawValue;
   public final Headers callChannel;
   public final ResponseBase owner;
   /**
    * Pairs with rawValue: 0 means it holds a byte[], any other value means it holds a
    * PreferenceItem, and getContent casts on that basis.
    */
   public final int mode;

   public SwitchingDelegate(ByteArrayBody response, byte[] content, Payload origin   ) {
      super();
      this. mode = 0;
      this.owner = response;
      this.rawValue = content;
      this.emitter = origin.getHeaderWriter();
      this.interceptor = origin.getHeaderSet();
      this.requestHeaders = origin.getRequestBody();
      this.responseHeaders = origin.getResponseBody();
      this.callChannel = origin.getHeaders();
      // Every part is read from origin once here, and origin itself is not kept.
      this.flowState = origin.getContext();
   }

   public SwitchingDelegate(ResponseBase response, ResponseData data) {
      super();
      this.mode = 1;
      this.owner = response;
      this.flowState = data.flow;
      this.emitter = data.headerWriter;
      this.interceptor = data.headerSet;
      this.requestHeaders = data.requestBody;
      this.responseHeaders = data.responseBody;
      Object content = data.content;
      PreferenceItem item;
      // A null content or any value that is not a PreferenceItem leaves item null, so both cases
      // fall back to the empty instance below.
      if (content instanceof PreferenceItem) {
         item = (PreferenceItem) content;
      } else {
         item = null;
      }
      // 没有可用内容时使用空内容
      if (item == null) {
         item = EmptyPreferenceItem.INSTANCE;
      }
      this.rawValue = item;
      this.callChannel = data.headers;
   }

   @Override
   public final ResponseBase getCall() {
ResponseBase result;
      switch (this.mode ){
         case 0:
            // The cast relies on the mode 0 constructor having received a ByteArrayBody; both
            // branches return the same owner object.
            result = (ByteArrayBody)this.owner;
            break;
         default:
             result = this.owner;
      }
      return result;
   }

   @Override
   public final PreferenceItem getContent() {
 switch (this.mode){
    case 0:
       // Mode 0 runs BodyCodec.fromBytes on the stored bytes again on every call; mode 1 returns
       // the stored item as is.
       return BodyCodec.fromBytes((byte[])this.rawValue);
 }
       return (PreferenceItem)this.rawValue;
   }

   @Override
   public final Headers getHeaders() {
Headers result;
      switch (this.mode){
         case 0:
            result = this.callChannel;
            break;
         default:
         // In mode 1, data.headers must be a HeadersProvider, or this cast throws
         // ClassCastException here rather than in the constructor.
         result = (HeadersProvider)this.callChannel;
      }
      return result;
   }

   @Override
   public final ExecutionContext getContext() {
ExecutionContext result;
   switch (this.mode ){
      case 0:
         result = this.flowState;
         break;
      default:
         result = this.flowState;
         break;
   }
      return result;
   }

   @Override
   public final HeaderSet getHeaderSet() {
HeaderSet result;
      switch (this.mode){
         case 0:
            result = this.interceptor;
            break;
         default:
            result = this.interceptor;
            break;
      }
      return result;
   }

   @Override
   public final ByteBody getRequestBody() {
ByteBody result;
      switch (this.mode){
         case 0:
            result = this.requestHeaders;
            break;
         default:
            result = this.requestHeaders;
            break;
      }
      return result;
   }

   @Override
   public final ByteBody getResponseBody() {
ByteBody result;
      switch (this.mode){
         case 0:
            result = this.responseHeaders;
            break;
         default:
            result = this.responseHeaders;
            break;
      }
      return result;
   }

   @Override
   public final HeaderWriter getHeaderWriter() {
      HeaderWriter result;
   switch (this.mode){
      case 0:
         result = this.emitter;
         break;
      default:
         result = this.emitter;
         break;
   }
      return result;
   }
}

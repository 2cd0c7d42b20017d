package book.remote;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.http.CodecsKt;
import io.ktor.http.HttpMethod;
import io.ktor.http.URLParserKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import cn.melberia.qdds.model.ReadingRecord;
import cn.melberia.qdds.model.Shelf;

import io.ktor.util.reflect.TypeInfo;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;



import io.ktor.http.content.NullBody;
import io.ktor.http.content.OutgoingContent;

import StringTable.StringDecoder;

/**
 * Prepares a ktor request. Kind 0 sends a ReadingRecord list and any other kind sends a
 * Shelf, to a URL built from the base URL and the user id.
 */
public final class ShelfRequest implements Function1<HttpRequestBuilder, Unit> {

    public final int kind;
    public final Object payload;
    public final BookApi service;
    public final int userId;

    public ShelfRequest(Object payload, BookApi service, int userId, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.service = service;
        this.userId = userId;
    }

    @Override
    public final Unit invoke(HttpRequestBuilder request) {
        // type starts null and is set only if Reflection.typeOf succeeds.
        KType type = null;
        switch (kind) {
            case 0:
                {
                    // payload must be a List or null here; any other object throws
                    // ClassCastException.
                    List list = (List) payload;
                    request.setMethod(HttpMethod.Companion.parse(StringDecoder.decode(-80604487635870L)));
                    // The user id is path-encoded before being joined into the URL.
                    URLParserKt.takeFrom(request.getUrl(),
                            service.getKtorfit().getBaseUrl() + StringDecoder.decode(-80355379532702L)
                            + CodecsKt.encodeURLPath(String.valueOf(userId), false, true)
                            + StringDecoder.decode(-80406919140254L));
                    // A null list still sends a body: NullBody, typed as List of ReadingRecord.
                    if (list == null) {
                        request.setBody(NullBody.INSTANCE);
                        KClass kClass = Reflection.getOrCreateKotlinClass(List.class);
                        try {
                            // If the element type cannot be built, TypeInfo gets the class with a
                            // null type and the request still goes ahead.
                            type = Reflection.typeOf(List.class,
                                    KTypeProjection.Companion.invariant(Reflection.typeOf(ReadingRecord.class)));
                        } catch (Throwable e) {
                            // type stays null when it can't be resolved
                        }
                        request.setBodyType(new TypeInfo(kClass, type));
                    } else if (list instanceof OutgoingContent) {
                        request.setBody(list);
                        request.setBodyType(null);
                    } else {
                        request.setBody(list);
                        KClass kClass = Reflection.getOrCreateKotlinClass(List.class);
                        try {
                            type = Reflection.typeOf(List.class,
                                    KTypeProjection.Companion.invariant(Reflection.typeOf(ReadingRecord.class)));
                        } catch (Throwable e) {
                            // type stays null when it can't be resolved
                        }
                        request.setBodyType(new TypeInfo(kClass, type));
                    }
                    // Reading the field initializes ResponseAdapterKeys.
                    HttpRequestKt.getResponseAdapterAttributeKey();
                    // Params are added only after the URL and body are set, the same in both
                    // branches.
                    request.getHeaders().append(StringDecoder.decode(-80475638616990L),
                            StringDecoder.decode(-80531473191838L));
                    return Unit.INSTANCE;
                }
            // Every kind other than 0 lands here and expects a Shelf or null payload.
            default:
                {
                    Shelf shelf = (Shelf) payload;
                    request.setMethod(HttpMethod.Companion.parse(StringDecoder.decode(-80836415869854L)));
                    URLParserKt.takeFrom(request.getUrl(),
                            service.getKtorfit().getBaseUrl() + StringDecoder.decode(-80625962472350L)
                            + CodecsKt.encodeURLPath(String.valueOf(userId), false, true)
                            + StringDecoder.decode(-80677502079902L));
                    // A null shelf sends NullBody typed as Shelf; both branches set the same
                    // body type.
                    if (shelf == null) {
                        request.setBody(NullBody.INSTANCE);
                        KClass kClass = Reflection.getOrCreateKotlinClass(Shelf.class);
                        try {
                            type = Reflection.typeOf(Shelf.class);
                        } catch (Throwable e) {
                            // type stays null when it can't be resolved
                        }
                        request.setBodyType(new TypeInfo(kClass, type));
                    } else {
                        request.setBody(shelf);
                        KClass kClass = Reflection.getOrCreateKotlinClass(Shelf.class);
                        try {
                            type = Reflection.typeOf(Shelf.class);
                        } catch (Throwable e) {
                            // type stays null when it can't be resolved
                        }
                        request.setBodyType(new TypeInfo(kClass, type));
                    }
                    // Reading the field initializes ResponseAdapterKeys.
                    HttpRequestKt.getResponseAdapterAttributeKey();
                    request.getHeaders().append(StringDecoder.decode(-80707566850974L),
                            StringDecoder.decode(-80763401425822L));
                    return Unit.INSTANCE;
                }
        }
    }
}

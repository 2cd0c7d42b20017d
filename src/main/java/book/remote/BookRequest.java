package book.remote;

import cn.melberia.qdds.model.Book;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.http.HttpMethod;
import io.ktor.http.URLParserKt;
import io.ktor.http.content.NullBody;
import io.ktor.util.reflect.TypeInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import StringTable.StringDecoder;

/**
 * Prepares the fetchBook request (case 1 of the merged RequestHeaderFunction): the book is the body, typed Book, sent
 * to a URL built from the base URL.
 */
public final class BookRequest implements Function1<HttpRequestBuilder, Unit> {
    public final int kind;
    public final Object book;
    public final Object service;

    public BookRequest(int kind, Object book, Object service) {
        this.kind = kind;
        this.book = book;
        this.service = service;
    }

    @Override
    public final Unit invoke(HttpRequestBuilder request) {
        Book book = (Book) this.book;
        BookApi service = (BookApi) this.service;
        request.setMethod(HttpMethod.Companion.parse(StringDecoder.decode(-80333904696222L)));
        URLParserKt.takeFrom(request.getUrl(), service.getKtorfit().getBaseUrl() + StringDecoder.decode(-80136336200606L));
        KType kType = null;
        // A null book still builds a request: the payload becomes NullBody while the
        // declared body type stays Book.
        if (book == null) {
            request.setBody(NullBody.INSTANCE);
            KClass kClass = Reflection.getOrCreateKotlinClass(Book.class);
            try {
                kType = Reflection.typeOf(Book.class);
            } catch (Throwable unused) {
                // type info is built without a KType when it cannot be resolved
            }
            request.setBodyType(new TypeInfo(kClass, kType));
        } else {
            request.setBody(book);
            KClass kClass = Reflection.getOrCreateKotlinClass(Book.class);
            try {
                kType = Reflection.typeOf(Book.class);
            } catch (Throwable unused) {
                // type info is built without a KType when it cannot be resolved
            }
            request.setBodyType(new TypeInfo(kClass, kType));
        }
        HttpRequestKt.getResponseAdapterAttributeKey();
        request.getHeaders().append(StringDecoder.decode(-80205055677342L), StringDecoder.decode(-80260890252190L));
        return Unit.INSTANCE;
    }
}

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
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public BookRequest(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final Unit invoke(HttpRequestBuilder httpEngine) {
        Book book = (Book) f$0;
        BookApi requestBody = (BookApi) f$1;
        String method = StringDecoder.decode(-80333904696222L);
        httpEngine.setMethod(HttpMethod.Companion.parse(method));
        URLParserKt.takeFrom(httpEngine.getUrl(), requestBody.getKtorfit().getBaseUrl() + StringDecoder.decode(-80136336200606L));
        KType kType = null;
        // A null book still builds a request: the payload becomes NullBody while the
        // declared body type stays Book.
        if (book == null) {
            httpEngine.setBody(NullBody.INSTANCE);
            KClass kClass = Reflection.getOrCreateKotlinClass(Book.class);
            try {
                kType = Reflection.typeOf(Book.class);
            } catch (Throwable unused) {
                // type info is built without a KType when it cannot be resolved
            }
            httpEngine.setBodyType(new TypeInfo(kClass, kType));
        } else {
            httpEngine.setBody(book);
            KClass kClass2 = Reflection.getOrCreateKotlinClass(Book.class);
            try {
                kType = Reflection.typeOf(Book.class);
            } catch (Throwable unused2) {
                // type info is built without a KType when it cannot be resolved
            }
            httpEngine.setBodyType(new TypeInfo(kClass2, kType));
        }
        HttpRequestKt.getResponseAdapterAttributeKey();
        httpEngine.getHeaders().append(StringDecoder.decode(-80205055677342L), StringDecoder.decode(-80260890252190L));
        return Unit.INSTANCE;
    }
}

package book.remote;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.http.CodecsKt;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.HttpMethod;
import io.ktor.http.URLParserKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;



import StringTable.StringDecoder;

/**
 * Prepares the fetchChapter request: the book and chapter ids go as params to a URL ending in the encoded id.
 */
public final class ChapterRequest implements Function1<HttpRequestBuilder, Unit> {

    public final BookApi service;
    public final int id;
    public final String bookId;
    public final String chapterId;

    public ChapterRequest(BookApi service, int id, String bookId, String chapterId) {
        this.service = service;
        this.id = id;
        this.bookId = bookId;
        this.chapterId = chapterId;
    }

    @Override
    public final Unit invoke(HttpRequestBuilder request) {
        // The method is parsed from the same decoded constant for every instance.
        request.setMethod(HttpMethod.Companion.parse(StringDecoder.decode(-80986739725214L)));
        // id is path-encoded before it is appended to the base URL.
        URLParserKt.takeFrom(request.getUrl(),
                this.service.getKtorfit().getBaseUrl() + StringDecoder.decode(-80857890706334L)
                + CodecsKt.encodeURLPath(String.valueOf(this.id), false, true));
        // Reading the field initializes ResponseAdapterKeys.
        HttpRequestKt.getResponseAdapterAttributeKey();
        HeadersBuilder params = request.getHeaders();
        // The ids are put as given, after the URL is set.
        params.append(StringDecoder.decode(-80909430313886L), this.bookId);
        params.append(StringDecoder.decode(-80956674954142L), this.chapterId);
        return Unit.INSTANCE;
    }
}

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
 * Prepares a request that sends key and value as params to a URL ending in the encoded id.
 */
public final class SettingsSyncAction implements Function1<HttpRequestBuilder, Unit> {

    public final BookApi server;
    public final int id;
    public final String key;
    public final String value;

    public SettingsSyncAction(BookApi server, int id, String key, String value) {
        this.server = server;
        this.id = id;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Unit invoke(HttpRequestBuilder $this$onRequest) {
        HttpRequestBuilder engine = $this$onRequest;
        String decoded = StringDecoder.decode(-80986739725214L);
        // option is parsed from the same decoded constant for every instance.
        engine.setMethod(HttpMethod.Companion.parse(decoded));
        // id is path-encoded before it is appended to the base URL.
        URLParserKt.takeFrom(engine.getUrl(),
                this.server.getKtorfit().getBaseUrl() + StringDecoder.decode(-80857890706334L)
                + CodecsKt.encodeURLPath(String.valueOf(this.id), false, true));
        // Reading the field initializes ResponseAdapterKeys.
        HttpRequestKt.getResponseAdapterAttributeKey();
        HeadersBuilder params = engine.getHeaders();
        // key and value are put as given, after the URL is set.
        params.append(StringDecoder.decode(-80909430313886L), this.key);
        params.append(StringDecoder.decode(-80956674954142L), this.value);
        return Unit.INSTANCE;
    }
}

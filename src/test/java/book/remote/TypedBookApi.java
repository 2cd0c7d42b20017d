package book.remote;

import de.jensklingenberg.ktorfit.Ktorfit;
import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientJvmKt;
import io.ktor.client.plugins.DefaultRequestKt;
import io.ktor.http.ContentType;
import io.ktor.http.HttpMessagePropertiesKt;
import app.setup.SetupAction;
import kotlin.Unit;

/**
 * The program's book API on the program's client configuration, plus the JSON content type that the requests' hidden
 * header names: with it, request bodies are serialized as on a device.
 */
public final class TypedBookApi {
    private TypedBookApi() {
    }

    public static BookApi create(String baseUrl) {
        HttpClient client = HttpClientJvmKt.HttpClient(config -> {
            new SetupAction(9).invoke(config);
            DefaultRequestKt.defaultRequest(config, request -> {
                HttpMessagePropertiesKt.contentType(request, ContentType.Application.INSTANCE.getJson());
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        return new BookApi(new Ktorfit.Builder().baseUrl(baseUrl, true).httpClient(client).build());
    }
}

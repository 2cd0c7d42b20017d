package app.hook;

import Boolean.AcceptEncodingFunction;

import app.shelf.task.CoroutineHolder;

import book.remote.BookApi;
import book.remote.BookService;

import de.jensklingenberg.ktorfit.Ktorfit;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientJvmKt;

import app.setup.SetupAction;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The definitions of the book API's Koin module (SetupAction case 8): 0 the Json, 1 the HttpClient (configured by
 * SetupAction case 9), 2 Ktorfit on the book server's base URL, 3 the API, 4 the holder that launches calls on it.
 */
public final class ServiceFactory implements Function2<Scope, ParametersHolder, Object> {
    /** The setting (a system property) that holds the book server's base URL. */
    public static final String BASE_URL = "qdds.bookServer";

    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (kind) {
            case 0:
                return JsonKt.Json(Json.Default, new AcceptEncodingFunction(6));
            case 1:
                return HttpClientJvmKt.HttpClient(new SetupAction(9));
            case 2:
                return new Ktorfit.Builder().baseUrl(System.getProperty(BASE_URL, ""), true)
                        .httpClient((HttpClient) scope.get(Reflection.getOrCreateKotlinClass(HttpClient.class), null, null))
                        .build();
            case 3:
                return new BookApi((Ktorfit) scope.get(Reflection.getOrCreateKotlinClass(Ktorfit.class), null, null));
            default:
                return new CoroutineHolder((BookService) scope.get(Reflection.getOrCreateKotlinClass(BookService.class), null, null));
        }
    }
}

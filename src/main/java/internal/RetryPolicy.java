package internal;

import de.robv.android.xposed.XposedBridge;

import io.ktor.client.request.HttpRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The HTTP client's response exception handler (SetupAction case 11): logs the failed request and its cause to the
 * Xposed log; the failure goes on to the caller. The first commit does not hold its body.
 */
public final class RetryPolicy implements Function3<Throwable, HttpRequest, Continuation<? super Unit>, Object> {
    public RetryPolicy(int arity, Continuation completion, int kind) {
    }

    @Override
    public Object invoke(Throwable cause, HttpRequest request, Continuation<? super Unit> continuation) {
        XposedBridge.log(request.getMethod().getValue() + " " + request.getUrl() + " failed: " + cause);
        return Unit.INSTANCE;
    }
}

/*
 * Adds an Accept-Encoding header to an outgoing request as a four-argument suspend block. invoke
 * builds a fresh copy carrying the captured sequence and header value, binds the second argument
 * as the request context, and runs invokeSuspend on it at once. invokeSuspend writes the header
 * only when ErrorLogger.isEnabled accepts the sequence and the header is not already present.
 */
package Boolean;

import HookSupport.ErrorLogger;

import builders.PreferenceEditor;

import functions.SuspendBlock4;

import java.util.List;
import java.util.Map;

import core.UnitValue;

import net.jalvovia.headers.HexInputHandler;
import net.jalvovia.headers.SearchMatch;

public final class AddAcceptEncodingContinuation extends app.coroutine.ArityLambda implements SuspendBlock4 {
    public Context.HttpEngine requestContext;
    public final int $sequence;
    public final String $acceptEncodingValue;

    public AddAcceptEncodingContinuation(int i, String str, tasks.TaskContinuation continuation) {
        super(4, continuation);
        this.$sequence = i;
        this.$acceptEncodingValue = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Context.HttpEngine httpEngine = (Context.HttpEngine) obj2;
        tasks.TaskContinuation continuation = (tasks.TaskContinuation) obj4;
        // A new instance per call keeps requestContext from being shared between invocations; the
        // first and third arguments are not read.
        AddAcceptEncodingContinuation addAcceptEncodingContinuation = new AddAcceptEncodingContinuation(this.$sequence, this.$acceptEncodingValue, continuation);
        addAcceptEncodingContinuation.requestContext = httpEngine;
        return addAcceptEncodingContinuation.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        almanac.ResultChecks.checkFailure(obj);
        Context.HttpEngine httpEngine = this.requestContext;
        int i = this.$sequence;
        boolean zIsEnabled = ErrorLogger.isEnabled(i);
        UnitValue unitValue = UnitValue.INSTANCE;
        if (zIsEnabled) {
            PreferenceEditor preferenceEditor = httpEngine.pipeline;
            HexInputHandler hexInputHandler = HexInputHandler.INSTANCE;
            hexInputHandler.getClass();
            // an explicitly set Accept-Encoding header is left untouched
            if (((Map) preferenceEditor.headers).containsKey("Accept-Encoding")) {
                return unitValue;
            }
            logging.TraceLog logger = ShelfDialogCompanion.logger;
            if (logger.isLoggable()) {
                logger.log(ErrorLogger.format("Adding Accept-Encoding=", this.$acceptEncodingValue, " for ").append(httpEngine.requestContext).toString());
            }
            SearchMatch searchMatch = httpEngine.pipeline;
            String str = this.$acceptEncodingValue;
            // The value is validated before writing, and clearing the list before adding one entry
            // replaces any earlier values rather than appending, so the header ends up holding
            // exactly this value.
            searchMatch.validateValue(str);
            List list = searchMatch.valuesFor("Accept-Encoding");
            list.clear();
            list.add(str);
        }
        // Unit is returned on every path, so the caller cannot tell whether the header was added.
        return unitValue;
    }
}

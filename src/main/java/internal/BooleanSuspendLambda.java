/*
 * Runs a two-argument suspend lambda whose scope is an HttpEngine. The lambda records a captured
 * boolean in the engine's attributes under Parameters.enabledKey. invoke builds a fresh instance
 * bound to the engine and runs its body at once, so the template instance itself is never given a
 * scope.
 */
package internal;

import attributes.AttributeStore;
import app.coroutine.ArityLambda;
import coroutines.SuspendContinuation;
import functions.Invoker;
import lang.UnitValue;
import Context.HttpEngine;
import results.ResultChecks;

public final class BooleanSuspendLambda extends ArityLambda implements Invoker {
    /**
     * Set only on instances made by create and read as an HttpEngine in invokeSuspend.
     */
    public Object scope;
    public final boolean shouldRun;

    public BooleanSuspendLambda(boolean shouldRun, SuspendContinuation continuation) {
        // The 2 passed up is the lambda's arity, matching the two arguments invoke takes.
        super(2, continuation);
        this.shouldRun = shouldRun;
    }

    @Override // app.coroutine.ArityLambda
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        // The copy keeps shouldRun and takes the new continuation, so one template can be bound to
        // many engines.
        BooleanSuspendLambda booleanSuspendLambda = new BooleanSuspendLambda(this.shouldRun, continuation);
        booleanSuspendLambda.scope = obj;
        return booleanSuspendLambda;
    }

    @Override // functions.Invoker
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an HttpEngine and the second a SuspendContinuation, or the
        // casts throw ClassCastException.
        return ((BooleanSuspendLambda) create((HttpEngine) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // app.coroutine.ArityLambda
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here before the engine is touched.
        ResultChecks.throwOnFailure(obj);
        final HttpEngine httpEngine = (HttpEngine) this.scope;
        AttributeStore from = httpEngine.attributes;
        // computeIfAbsent keeps any enabled value already stored, so only the first lambda run
        // against an engine decides it.
        from.computeIfAbsent(Parameters.enabledKey, () -> Boolean.valueOf(this.shouldRun));
        return UnitValue.INSTANCE;
    }
}

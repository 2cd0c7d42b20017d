/*
 * A resolution for a name that could not be resolved: it reports UnresolvedReference, ignores its
 * input and resolves to UNRESOLVED.
 */
package app.transport;

public final class UnresolvedResult extends Resolution {

    public final String name;

    public UnresolvedResult(String name) {
        this.name = name;
    }

    @Override
    public final ResolutionKind getKind() {
        return ResolutionKind.UnresolvedReference;
    }

    @Override
    public final ExchangeCall resolve(Object result) {
        return UNRESOLVED;
    }
}

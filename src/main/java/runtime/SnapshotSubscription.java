/*
 * Effect observer that, on open, runs its action with the shared effect scope and keeps the
 * returned Disposable. close disposes it and clears the field, so a repeated close, or a close
 * without open, does nothing.
 */
package runtime;

public final class SnapshotSubscription implements EffectObserver {
    public final functions.ActionFunction action;
    public Disposable subscription;

    public SnapshotSubscription(functions.ActionFunction action) {
        this.action = action;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final void close() {
        final Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        this.subscription = null;
    }

    @Override
    public final void open() {
        this.subscription = (Disposable) this.action.invoke(ObserverScopes.effectScope);
    }
}

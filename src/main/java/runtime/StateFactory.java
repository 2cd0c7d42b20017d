/*
 * Mapper whose create wraps a value in a SnapshotState, passing whether the value is null, its
 * ReadObserver, and true.
 */
package runtime;

public final class StateFactory extends SnapshotStateMapper {
    public final ReadObserver factory;

    public StateFactory(ReadObserver readObserver, functions.ValueFunction producer) {
        super(producer);
        this.factory = readObserver;
    }

    @Override
    public final SnapshotState create(Object t) {
        boolean equal = t == null;
        return new SnapshotState(this, t, equal, this.factory, true);
    }
}

/*
 * Snapshot record holding one float: assign copies the value from another record of the same type,
 * and create returns a new record with the same value.
 */
package runtime;

public final class FloatStateRecord extends snapshots.StateRecord {
    public float value;

    public FloatStateRecord(float value) {
        this.value = value;
    }

    @Override
    public final void assign(snapshots.StateRecord stateRecord) {
        this.value = ((FloatStateRecord) stateRecord).value;
    }

    @Override
    public final snapshots.StateRecord create() {
        return new FloatStateRecord(this.value);
    }
}

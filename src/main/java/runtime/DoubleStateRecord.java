/*
 * Snapshot record holding one double: assign copies the value from another record of the same
 * type, and create returns a new record with the same value.
 */
package runtime;

public final class DoubleStateRecord extends snapshots.StateRecord {
    public double value;

    public DoubleStateRecord(double value) {
        this.value = value;
    }

    @Override
    public final void assign(snapshots.StateRecord stateRecord) {
        this.value = ((DoubleStateRecord) stateRecord).value;
    }

    @Override
    public final snapshots.StateRecord create() {
        return new DoubleStateRecord(this.value);
    }
}

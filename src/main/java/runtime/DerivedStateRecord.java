/*
 * Snapshot record holding a derived value, the dependency table it was computed from, and a hash
 * of those dependencies' records. isValid first checks a cheap stamp made of snapshot id and
 * invalid count. Only when that stamp differs does it recompute the hash through calculate and
 * compare it with validFlag. calculate walks the dependency table, recalculating nested derived
 * states so that their current records are the ones hashed, and brackets the walk with observer
 * scope start and done calls.
 */
package runtime;

public final class DerivedStateRecord extends snapshots.StateRecord {
    public static final DerivedStateRecordCompanion Companion = new DerivedStateRecordCompanion();
    // Marks a record whose value has not been calculated yet.
    public static final Object NOT_CALCULATED = new Object();
    /**
     * Holds NOT_CALCULATED until a value is stored, which makes isValid false whatever the stamps
     * say.
     */
    public Object cachedValue;
    /**
     * snapshotId and invalidCount stamp the snapshot in which the record was last confirmed valid.
     */
    public int snapshotId;
    public int invalidCount;
    // Hash of the dependency records taken when the value was calculated.
    public int validFlag;
    /**
     * Maps each state object read during the calculation to an int, and starts as the shared empty
     * table.
     */
    public collection.HashTable dependencies;

    public DerivedStateRecord() {
        this.dependencies = collection.HashTableCompanion.EMPTY;
        this.cachedValue = NOT_CALCULATED;
    }

    @Override
    public final void assign(snapshots.StateRecord value) {
        DerivedStateRecord other = (DerivedStateRecord) value;
        // The snapshot stamps are not copied, so a copy keeps its own and usually has to pass the
        // hash comparison before it counts as valid.
        this.dependencies = other.dependencies;
        this.cachedValue = other.cachedValue;
        this.validFlag = other.validFlag;
    }

    @Override
    public final snapshots.StateRecord create() {
        return new DerivedStateRecord();
    }

    public final boolean isValid(DerivedState state, snapshots.Snapshot snapshot) {
        // modified stays 1 unless both stamps match the snapshot.
        int modified = 1;
        Object lock2 = snapshots.SnapshotKt.lock;
        synchronized (lock2) {
            if (this.snapshotId == snapshot.getId() && this.invalidCount == snapshot.getInvalid()) modified = 0;
        }
        // Example: stamps 4/0 checked against snapshot 5/0 leave modified at 1, so validity then
        // depends on the rehash matching validFlag.
        boolean valid = this.cachedValue != NOT_CALCULATED && (modified == 0 || this.validFlag == calculate(state, snapshot));
        // A successful rehash restamps the record, so the next check in that snapshot takes the
        // fast path.
        if (valid && modified != 0) {
            synchronized (lock2) {
                this.snapshotId = snapshot.getId();
                this.invalidCount = snapshot.getInvalid();
            }
        }
        return valid;
    }

    /**
     * Starts at 7 and, for each qualifying dependency, folds in the identity hash and id of its
     * readable record. With one such record of identity hash h and id 3 the result is (7*31 +
     * h)*31 + 3. A table with no entries returns 7 without touching the observer scopes.
     */
    public final int calculate(DerivedState stateObj, snapshots.Snapshot snapshot) {
        collection.HashTable dependencies;
        int hash = 7;
        synchronized (snapshots.SnapshotKt.lock) {
            // Only the table reference is read under the lock; the walk itself runs outside it.
            dependencies = this.dependencies;
        }
        if (dependencies.size == 0) return 7;
        vector.CallbackList scopes = ObserverScopes.current();
        int count = scopes.size;
        if (count > 0) {
            Object[] values = scopes.items;
            int index = 0;
            do {
                ((CalculationObserver) values[index]).start();
            } while (++index < count);
        }
        try {
            Object[] keys = dependencies.keys;
            int[] entryValues = dependencies.values;
            long[] controls = dependencies.controls;
            int lastGroup = controls.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = controls[group];
                    if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                        // Uses the same group-size rule as DerivedState.recalculate: eight slots
                        // per group, seven in the last.
                        int groupSize = 8 - (~(group - lastGroup) >>> 31);
                        int slotInGroup = 0;
                        while (slotInGroup < groupSize) {
                            long slotControl = word & 255L;
                            if (slotControl < 128L) {
                                int slot = (group << 3) + slotInGroup;
                                Object key = keys[slot];
                                int entryValue = entryValues[slot];
                                snapshots.StateObject stateObject = (snapshots.StateObject) key;
                                // Only entries whose recorded value is 1 contribute to the hash.
                                if (entryValue == 1) {
                                    snapshots.StateRecord state;
                                    // Nested derived states are validated or recomputed first,
                                    // without replaying reads, so the hash covers their up-to-date
                                    // record.
                                    if (stateObject instanceof DerivedState) {
                                        DerivedState derivedState = (DerivedState) stateObject;
                                        DerivedStateRecord record = (DerivedStateRecord) snapshots.SnapshotKt.readable(derivedState.current, snapshot);
                                        state = derivedState.recalculate(record, snapshot, false, derivedState.policy);
                                    } else {
                                        state = snapshots.SnapshotKt.readable(stateObject.getFirstStateRecord(), snapshot);
                                    }
                                    hash = (hash * 31 + System.identityHashCode(state)) * 31 + state.id;
                                }
                            }
                            word >>= 8;
                            ++slotInGroup;
                        }
                        if (groupSize != 8) break;
                    }
                    if (group == lastGroup) break;
                    ++group;
                }
            }
            return hash;
        } finally {
            int doneCount = scopes.size;
            if (doneCount > 0) {
                Object[] objectArray = scopes.items;
                int index = 0;
                do {
                    ((CalculationObserver) objectArray[index]).done();
                } while (++index < doneCount);
            }
        }
    }
}

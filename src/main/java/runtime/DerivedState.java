/*
 * Computes a value from a calculation and caches it per snapshot in DerivedStateRecord records,
 * and recomputes only when the states it read have changed. getValue reports the read to the
 * snapshot's read observer, picks the record readable in the current snapshot and hands it to
 * recalculate. recalculate returns that record if it is still valid, replaying its recorded
 * dependencies to the read observer. Otherwise it runs the calculation under observation and
 * writes a fresh record under the global snapshot lock. Every pass is bracketed by start and done
 * calls on the current observer scopes, and a thread-local counter tracks how deeply calculations
 * are nested.
 */
package runtime;

public final class DerivedState extends snapshots.StateObject implements ValueHolder {
    /**
     * Head of this object's record chain, replaced through setFirstStateRecord.
     */
    public DerivedStateRecord current;
    /**
     * Calculation run to produce the value; DerivedStateRecord.calculate also passes it when it
     * recalculates this state as a nested dependency.
     */
    public final hooks.Calculation policy;

    public DerivedState(hooks.Calculation policy) {
        this.policy = policy;
        this.current = new DerivedStateRecord();
    }

    @Override
    public final snapshots.StateRecord getFirstStateRecord() {
        return this.current;
    }

    @Override
    public final Object getValue() {
        // The read of this derived state is reported first, before any recalculation can happen.
        functions.ActionFunction readObserver = snapshots.SnapshotKt.currentSnapshot().readObserver();
        if (readObserver != null) {
            readObserver.invoke(this);
        }
        snapshots.Snapshot snapshot = snapshots.SnapshotKt.currentSnapshot();
        DerivedStateRecord readable = (DerivedStateRecord) snapshots.SnapshotKt.readable(this.current, snapshot);
        // notifyReads is true so that even a cached value replays its dependency reads to the
        // current read observer.
        return recalculate(readable, snapshot, true, policy).cachedValue;
    }

    @Override
    public final void setFirstStateRecord(snapshots.StateRecord value) {
        this.current = (DerivedStateRecord) value;
    }

    /**
     * Returns the given record when isValid confirms it for the snapshot, and otherwise a newly
     * written record holding the result of calculation. With notifyReads false, as in
     * currentRecalculated and DerivedStateRecord.calculate, the valid path skips the replay
     * entirely.
     */
    public final DerivedStateRecord recalculate(DerivedStateRecord derivedStateRecord, snapshots.Snapshot snapshot, boolean notifyReads, functions.ValueFunction calculation) {
        if (derivedStateRecord.isValid(this, snapshot)) {
            if (notifyReads) {
                // Scopes started here are always finished in the finally block, even if a read
                // observer throws.
                vector.CallbackList scopes = ObserverScopes.current();
                int scopeCount = scopes.size;
                if (scopeCount > 0) {
                    Object[] scopeItems = scopes.items;
                    int index = 0;
                    do {
                        ((CalculationObserver) scopeItems[index]).start();
                    } while (++index < scopeCount);
                }
                try {
                    collection.HashTable hashTable = derivedStateRecord.dependencies;
                    threads.ThreadLocalRef nestingLocal = SnapshotThreadLocals.threadSnapshot;
                    // The nesting counter is created lazily per thread, and a missing holder
                    // counts as depth zero.
                    app.collections.IntHolder nesting = (app.collections.IntHolder) nestingLocal.get();
                    if (nesting == null) {
                        nesting = new app.collections.IntHolder();
                        nestingLocal.set(nesting);
                    }
                    int outerNesting = nesting.value;
                    Object[] keys = hashTable.keys;
                    int[] values = hashTable.values;
                    long[] controls = hashTable.controls;
                    // Each control long packs eight one-byte slot controls. A control array
                    // shorter than two longs makes lastGroup negative and skips the scan.
                    int lastGroup = controls.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = controls[group];
                            if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                // Worked example with lastGroup 2: group 0 gives 8 - (~(-2) >>>
                                // 31) = 8 - 0 = 8 slots, while group 2 gives 8 - (~0 >>> 31) = 8 -
                                // 1 = 7.
                                int groupSize = 8 - (~(group - lastGroup) >>> 31);
                                for (int i = 0; i < groupSize; ++i) {
                                    long slotControl = word & 255L;
                                    if (slotControl < 128L) {
                                        // The slot index is the group times eight plus the byte
                                        // position, and it indexes both the keys and the values
                                        // arrays.
                                        int slot = (group << 3) + i;
                                        Object o = keys[slot];
                                        int entryValue = values[slot];
                                        snapshots.StateObject stateObject = (snapshots.StateObject) o;
                                        // The stored int is added as an offset to the caller's
                                        // depth while each dependency is reported.
                                        nesting.value = outerNesting + entryValue;
                                        functions.ActionFunction readObserver = snapshot.readObserver();
                                        if (readObserver != null) {
                                            readObserver.invoke(stateObject);
                                        }
                                    }
                                    word >>= 8;
                                }
                                // Only the last group can be short, so a short group ends the
                                // scan.
                                if (groupSize != 8) break;
                            }
                            if (group == lastGroup) break;
                            ++group;
                        }
                    }
                    // The depth is restored before the unchanged record is returned.
                    nesting.value = outerNesting;
                } finally {
                    int doneCount = scopes.size;
                    if (doneCount > 0) {
                        Object[] doneItems = scopes.items;
                        int index = 0;
                        do {
                            ((CalculationObserver) doneItems[index]).done();
                        } while (++index < doneCount);
                    }
                }
            }
            return derivedStateRecord;
        }
        // The holder is handed to the ObserverCall and later becomes the new record's dependency
        // table.
        collection.ReturnHolder holder = new collection.ReturnHolder();
        threads.ThreadLocalRef threadLocalRef = SnapshotThreadLocals.threadSnapshot;
        app.collections.IntHolder nesting = (app.collections.IntHolder) threadLocalRef.get();
        if (nesting == null) {
            nesting = new app.collections.IntHolder();
            threadLocalRef.set(nesting);
        }
        int outerNesting = nesting.value;
        vector.CallbackList scopes = ObserverScopes.current();
        int scopeCount = scopes.size;
        if (scopeCount > 0) {
            Object[] scopeItems = scopes.items;
            int index = 0;
            do {
                ((CalculationObserver) scopeItems[index]).start();
            } while (++index < scopeCount);
        }
        // The calculation runs one level deeper than its caller, so a top-level call runs at depth
        // 1 and the counter drops back to 0 afterwards.
        int innerNesting = outerNesting + 1;
        Object result;
        try {
            nesting.value = innerNesting;
            ObserverCall observerCall = new ObserverCall(this, nesting, holder, outerNesting);
            // observe runs the calculation together with observerCall, which was given this state,
            // the counter, the holder and the outer depth.
            result = snapshots.SnapshotCompanion.observe(observerCall, calculation);
            nesting.value = outerNesting;
        } finally {
            int doneCount = scopes.size;
            if (doneCount > 0) {
                Object[] doneItems = scopes.items;
                int index = 0;
                do {
                    ((CalculationObserver) doneItems[index]).done();
                } while (++index < doneCount);
            }
        }

        Object lock = snapshots.SnapshotKt.lock;
        DerivedStateRecord newRecord;
        // The fields of the writable record are filled in while the global snapshot lock is held.
        synchronized (lock) {
            snapshots.Snapshot currentSnapshot = snapshots.SnapshotKt.currentSnapshot();
            DerivedStateRecord previous = this.current;
            snapshots.StateRecord writable;
            synchronized (lock) {
                writable = snapshots.SnapshotKt.writable(previous, this);
                // Copying the previous record first carries its fields over before they are
                // overwritten below; the id marks the record as written in the current snapshot.
                writable.assign(previous);
                writable.id = currentSnapshot.getId();
            }
            newRecord = (DerivedStateRecord) writable;
            newRecord.dependencies = holder;
            // validFlag hashes the dependency records as they stand now, which gives isValid its
            // later comparison value.
            newRecord.validFlag = newRecord.calculate(this, currentSnapshot);
            newRecord.cachedValue = result;
        }
        app.collections.IntHolder outerHolder = (app.collections.IntHolder) SnapshotThreadLocals.threadSnapshot.get();
        // Only when no calculation is still running on this thread (depth back at 0) are writes
        // announced and the record stamped with the latest snapshot id and invalid count. That
        // stamp lets the next isValid on that snapshot skip rehashing.
        if (outerHolder != null && outerHolder.value == 0) {
            snapshots.SnapshotKt.currentSnapshot().notifyWrites();
            synchronized (lock) {
                snapshots.Snapshot latest = snapshots.SnapshotKt.currentSnapshot();
                newRecord.snapshotId = latest.getId();
                newRecord.invalidCount = latest.getInvalid();
            }
            return newRecord;
        }
        return newRecord;
    }

    /**
     * Same lookup as getValue, but it reports no read at all, neither of this object nor of its
     * cached dependencies.
     */
    public final DerivedStateRecord currentRecalculated() {
        snapshots.Snapshot snapshot = snapshots.SnapshotKt.currentSnapshot();
        DerivedStateRecord readable = (DerivedStateRecord) snapshots.SnapshotKt.readable(this.current, snapshot);
        return recalculate(readable, snapshot, false, policy);
    }

    @Override
    public final String toString() {
        DerivedStateRecord currentRecord = (DerivedStateRecord) snapshots.SnapshotKt.currentRecord(this.current);
        StringBuilder builder = new StringBuilder("DerivedState(value=");
        DerivedStateRecord currentRecord2 = (DerivedStateRecord) snapshots.SnapshotKt.currentRecord(this.current);
        // Printing can have side effects, because isValid may rehash the dependencies and restamp
        // the record; an uncalculated or stale value prints as <Not calculated>.
        return builder.append(currentRecord2.isValid(this, snapshots.SnapshotKt.currentSnapshot())
                ? String.valueOf(currentRecord2.cachedValue) : "<Not calculated>").append(")@").append(hashCode()).toString();
    }
}

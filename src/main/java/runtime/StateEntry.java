/*
 * Pairs an owner object and a fixed int id with a mutable value.
 */
package runtime;

public final class StateEntry {
    public final int id;
    public final Object owner;
    public Object value;

    public StateEntry(Object owner, int id, Object value) {
        this.owner = owner;
        this.id = id;
        this.value = value;
    }
}

/*
 * Extras subclass that copies a parent's entries at construction and can then add more through
 * putEntry.
 */
package extras;

import internal.VisibilityMapper;

public final class MutableExtras extends Extras {

    public MutableExtras(Extras parent) {
        super();
        this.entries.putAll(parent.entries);
    }

    public final void putEntry(VisibilityMapper key, Object value) {
        entries.put(key, value);
    }

    /**
     * The flags argument is ignored, and the instance starts from the entries of
     * EmptyExtras.INSTANCE.
     */
    public MutableExtras(int flags) {
        this(EmptyExtras.INSTANCE);
    }
}

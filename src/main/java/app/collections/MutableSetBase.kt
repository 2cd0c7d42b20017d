package app.collections

import java.util.AbstractSet

/** Base class for mutable sets built on java.util.AbstractSet. */
internal abstract class MutableSetBase<E> : AbstractSet<E>(), MutableSet<E> {
    /**
     * Restated so every subclass must override size as a property.
     */
    abstract override val size: Int
}

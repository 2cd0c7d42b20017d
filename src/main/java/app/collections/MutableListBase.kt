package app.collections

import java.util.AbstractList

/** Base class for mutable lists built on java.util.AbstractList. */
internal abstract class MutableListBase<E> : AbstractList<E>(), MutableList<E> {
    abstract override val size: Int
    /**
     * This stays abstract so subclasses must supply removal rather than inherit AbstractList's
     * throwing default.
     */
    abstract override fun removeAt(index: Int): E
}

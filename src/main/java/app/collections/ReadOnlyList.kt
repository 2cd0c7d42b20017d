/*
 * Gives any list-like subclass value-based equality, hashing, searches and iterators. Iterators
 * and subList are separate view objects created from this list and a start index, so they depend
 * on the subclass's own element access.
 */
package app.collections

import app.iterators.ReadOnlyIterator

/**
 * Helper class for implementing list-like collections unrelated to mutable lists.
 */
abstract class ReadOnlyList<E> : ReadOnlyCollection<E>(), List<E> {
    /**
     * Two lists are considered equal if they contain the same elements in the same order.
     */
    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is List<*>) {
            return false
        }
        // Matching sizes let the loop call otherIterator.next() without checking hasNext().
        if (size != other.size) {
            return false
        }
        val otherIterator = other.iterator()
        for (element in this) {
            if (element != otherIterator.next()) {
                return false
            }
        }
        return true
    }

    final override fun hashCode(): Int {
        var hashCode = 1
        for (element in this) {
            // Nulls hash as 0; for [1, 2] the hash is 31 * (31 * 1 + 1) + 2 = 994.
            hashCode = 31 * hashCode + (element?.hashCode() ?: 0)
        }
        return hashCode
    }

    override fun indexOf(element: E): Int {
        var index = 0
        for (item in this) {
            if (item == element) {
                return index
            }
            index++
        }
        return -1
    }

    override fun iterator(): Iterator<E> = ReadOnlyIterator(this, 5)

    override fun lastIndexOf(element: E): Int {
        // Starting at size and walking backward makes the first match the last occurrence.
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            if (iterator.previous() == element) {
                // After previous(), nextIndex() is the index just returned; for size 3 with a
                // match at the end, it is 2.
                return iterator.nextIndex()
            }
        }
        return -1
    }

    override fun listIterator(): ListIterator<E> = ReadOnlyListIterator(this, 0)

    override fun listIterator(index: Int): ListIterator<E> = ReadOnlyListIterator(this, index)

    override fun subList(fromIndex: Int, toIndex: Int): List<E> =
        ReadOnlySubList(this, fromIndex, toIndex)

    companion object
}

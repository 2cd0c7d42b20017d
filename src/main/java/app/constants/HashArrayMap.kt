package app.constants

/**
 * Keeps hashes sorted ascending, parallel to keysAndValues, where entry i has its key at 2*i and
 * its value at 2*i+1; only the first size entries count.
 */
class HashArrayMap {

    var hashes = IntArray(0)

    var keysAndValues = arrayOf<Any?>()

    var size: Int = 0

    /**
     * Returns the entry index, or the bitwise inverse of the insertion point. With hashes [3, 7,
     * 7, 9] and an absent key of hash 7, it returns ~3 = -4, placing the key after the equal-hash
     * run.
     */
    fun indexOf(hash: Int, key: Any?): Int {
        val n = size
        if (n == 0) {
            return -1
        }
        // Binary search over the sorted hash codes.
        var lo = 0
        var hi = n - 1
        var index = 0
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint non-negative even if lo + hi overflows Int.
            index = (lo + hi) ushr 1
            val midVal = hashes[index]
            if (midVal < hash) {
                lo = index + 1
            } else if (midVal > hash) {
                hi = index - 1
            } else {
                break
            }
        }
        if (lo > hi) {
            // lo is where the hash would be inserted, and inverting it makes the result negative.
            // For example, hash 5 in [3, 7, 9] gives ~1 = -2.
            index = lo.inv()
        }
        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }
        // If the key at the returned index matches, that's what we want.
        if (key == keysAndValues[index shl 1]) {
            return index
        }
        // Search for a matching key after the index.
        var end: Int
        end = index + 1
        while (end < n && hashes[end] == hash) {
            if (key == keysAndValues[end shl 1]) return end
            end++
        }
        // Search for a matching key before the index.
        var i = index - 1
        while (i >= 0 && hashes[i] == hash) {
            if (key == keysAndValues[i shl 1]) return i
            i--
        }
        // Key not found -- return negative value indicating where a
        // new entry for this key should go.
        return end.inv()
    }

    /**
     * Same search as indexOf with hash 0 and a null key.
     */
    fun indexOfNull(): Int {
        val n = size
        if (n == 0) {
            return -1
        }
        // Binary search over the sorted hash codes for the null key's hash 0.
        var lo = 0
        var hi = n - 1
        var index = 0
        while (lo <= hi) {
            index = (lo + hi) ushr 1
            val midVal = hashes[index]
            if (midVal < 0) {
                lo = index + 1
            } else if (midVal > 0) {
                hi = index - 1
            } else {
                break
            }
        }
        if (lo > hi) {
            index = lo.inv()
        }
        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }
        // If the key at the returned index matches, that's what we want.
        if (null == keysAndValues[index shl 1]) {
            return index
        }
        // Search for a matching key after the index.
        var end: Int
        end = index + 1
        while (end < n && hashes[end] == 0) {
            if (null == keysAndValues[end shl 1]) return end
            end++
        }
        // Search for a matching key before the index.
        var i = index - 1
        while (i >= 0 && hashes[i] == 0) {
            if (null == keysAndValues[i shl 1]) return i
            i--
        }
        // Key not found -- return negative value indicating where a
        // new entry for this key should go.
        return end.inv()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        try {
            if (other is HashArrayMap) {
                if (size != other.size) {
                    return false
                }
                for (i in 0 until size) {
                    val key = keysAndValues[i shl 1]
                    val mine = keysAndValues[(i shl 1) + 1]
                    val theirs = if (key == null) other.indexOfNull() else other.indexOf(key.hashCode(), key)
                    val value = if (theirs >= 0) other.keysAndValues[(theirs shl 1) + 1] else null
                    // A null value matches only if the other map actually holds the key, not
                    // merely lacks it.
                    if (if (mine == null) value != null || (if (key == null) other.indexOfNull() else other.indexOf(key.hashCode(), key)) < 0 else mine != value) {
                        return false
                    }
                }
            } else if (other is Map<*, *>) {
                if (size != other.size) {
                    return false
                }
                val omap = other as Map<Any, Any>?
                for (i in 0 until size) {
                    val key = keysAndValues[i shl 1]
                    val mine = keysAndValues[(i shl 1) + 1]
                    val value = omap!![key]
                    if (if (mine == null) value != null || !omap.containsKey(key) else mine != value) {
                        return false
                    }
                }
            } else {
                return false
            }
        } catch (ignored: NullPointerException) {
            return false
        } catch (ignored: ClassCastException) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val hashes = hashes
        val array = keysAndValues
        var result = 0
        var i = 0
        var v = 1
        val s = size
        while (i < s) {
            val value = array[v]
            // Summing per-entry terms makes the result independent of entry order.
            result += hashes[i] xor (value?.hashCode() ?: 0)
            i++
            v += 2
        }
        return result
    }

    override fun toString(): String {
        if (size <= 0) {
            return "{}"
        }
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0 until size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key = keysAndValues[i shl 1]
            // A map containing itself prints a marker instead of recursing forever.
            if (key !== this) {
                buffer.append(key)
            } else {
                buffer.append("(this Map)")
            }
            buffer.append('=')
            val value = keysAndValues[(i shl 1) + 1]
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }
}

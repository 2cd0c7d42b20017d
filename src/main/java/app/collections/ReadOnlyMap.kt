package app.collections

import app.maps.MapImpl
import app.maps.MapValues
import app.maps.MapView

abstract class ReadOnlyMap<K, V> : Map<K, V> {
    override fun containsValue(value: V): Boolean {
        val entrySet = entries
        if (entrySet.isEmpty()) {
            return false
        }
        for (mapEntry in entrySet) {
            if (mapEntry.value == value) {
                return true
            }
        }
        return false
    }

    /**
     * Every subclass must also be a MapImpl, or this cast throws ClassCastException.
     */
    final override val entries: Set<Map.Entry<K, V>>
        get() = MapView(this as MapImpl, 0)

    /**
     * Compares this object with other for equality.
     *
     * Two maps are considered equal if they contain the same entries.
     *
     * @param other the other object to be compared for equality with this object.
     * @return **true** if [other] is equal to this instance, **false** otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Map<*, *>) {
            return false
        }
        // With sizes equal, finding every entry of other here means both maps hold the same
        // entries.
        if (size != other.size) {
            return false
        }
        for (mapEntry: Map.Entry<*, *>? in other.entries) {
            // A null entry can never match one of ours, so the maps are unequal.
            if (mapEntry == null) {
                return false
            }
            val key = mapEntry.key
            val value = mapEntry.value
            val ownValue = get(key as K)
            // A null from get means either a missing key or a key mapped to null, so containsKey
            // tells the two apart.
            if (value != ownValue || ownValue == null && !containsKey(key as K)) {
                return false
            }
        }
        return true
    }

    // Returns a hash code value for the object.
    final override fun hashCode(): Int = entries.hashCode()

    final override fun isEmpty(): Boolean = (this as MapImpl).entryCount == 0

    final override val keys: Set<K>
        get() = MapView(this as MapImpl, 1)

    final override val size: Int
        get() {
            return (this as MapImpl).entryCount
        }

    final override fun toString(): String =
        entries.joinToString(", ", "{", "}") { entry -> "${entry.key}=${entry.value}" }

    final override val values: Collection<V>
        get() = MapValues(this as MapImpl)

    companion object
}

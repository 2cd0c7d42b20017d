/*
 * Exposes a String-keyed mutable map whose entries live in an insertion-ordered LinkedHashMap
 * under NameKey wrappers. Each key-taking method wraps the String in NameKey before touching the
 * backing map, and the keys and entries views convert between the two forms in both directions.
 */
package attributes

import java.util.AbstractMap
import java.util.LinkedHashMap

/**
 * Mutable map with String keys, stored internally wrapped in NameKey.
 */
class AttributeMap : MutableMap<String, Any> {
    /**
     * Lookups depend on NameKey's equals and hashCode, not the raw String's.
     */
    private val map: LinkedHashMap<NameKey, Any> = LinkedHashMap()

    override fun clear() {
        map.clear()
    }

    override fun containsKey(key: String): Boolean {
        val key = NameKey(key)
        return map.containsKey(key)
    }

    override fun containsValue(value: Any): Boolean {
        return map.containsValue(value)
    }

    /**
     * Builds a fresh view on each read: the first lambda turns backing entries into String
     * entries, the second turns String entries back into NameKey entries.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() = SearchMatch(
            map.entries,
            { AbstractMap.SimpleEntry(it.key.name, it.value) },
        ) { AbstractMap.SimpleEntry(NameKey(it.key), it.value) }

    override fun equals(other: Any?): Boolean {
        // Equal only to another AttributeMap with an equal backing map.
        return if (other == null) {
            false
        } else if (other is AttributeMap) {
            other.map == map
        } else {
            false
        }
    }

    override fun get(key: String): Any? {
        val key = NameKey(key)
        return map.get(key)
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override val keys: MutableSet<String>
        get() = SearchMatch(map.keys, { it.name }) { NameKey(it) }

    override fun put(key: String, value: Any): Any? {
        val key = NameKey(key)
        return map.put(key, value)
    }

    override fun putAll(from: Map<out String, Any>) {
        for ((key, value) in from) {
            val key = NameKey(key)
            map.put(key, value)
        }
    }

    override fun remove(key: String): Any? {
        val key = NameKey(key)
        return map.remove(key)
    }

    override val size: Int
        get() = map.size
    override val values: MutableCollection<Any>
        get() = map.values

}

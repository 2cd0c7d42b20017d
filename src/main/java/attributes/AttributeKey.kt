/*
 * Identifies a typed attribute by a non-blank name and a type, comparing and hashing keys on both.
 */
package attributes

import io.ktor.util.reflect.TypeInfo as AttributeType
import kotlin.text.isBlank as trimBlank

/**
 * Key of a typed attribute, identified by its name and type.
 */
class AttributeKey<V : Any>(val name: String, val type: AttributeType) {

    init {
        // Blank or whitespace-only names throw IllegalArgumentException at construction.
        require(!name.trimBlank()) { "Name can't be blank" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributeKey<*>) return false

        if (name != other.name) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Uses both fields, matching equals.
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String = "AttributeKey: $name"
}

package app.root

import app.reflection.className
import kotlin.reflect.KClass

/**
 * A specific implementation of NameSegment that represents a segment based on a Kotlin class.
 */
class KClassSegment(val kClass: KClass<*>) : NameSegment {

    // The class name, computed once at construction.
    val qualifiedName: String = className(kClass)

    /**
     * Exact class match, not is, so a subclass instance never equals a KClassSegment.
     */
    override fun equals(other: Any?): Boolean = this === other ||
            other?.javaClass == KClassSegment::class.java && qualifiedName == (other as KClassSegment).qualifiedName

    override fun hashCode(): Int = qualifiedName.hashCode()

    override fun toString(): String = qualifiedName
}

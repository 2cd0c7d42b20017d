package app.root

/**
 * A name segment that always represents the root name "_root_".
 * Equality and string conversion are fixed-valued.
 */
class RootPackage : NameSegment {
    /**
     * Any two RootPackage instances compare equal, matching the fixed hash code.
     */
    override fun equals(other: Any?): Boolean = this === other || other is RootPackage && "_root_" == "_root_"
    override fun hashCode(): Int = "_root_".hashCode()
    override fun toString(): String = "_root_"
}

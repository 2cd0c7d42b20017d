package Long

class CaseFactory : a0.assert__2<Any> {
    /**
     * Each call returns a new ContinuationBase; only the factory is shared.
     */
    override fun invoke(): Any = ContinuationBase()

    companion object {
        @JvmField
        val INSTANCE = CaseFactory()
    }
}

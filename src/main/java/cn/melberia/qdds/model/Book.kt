package cn.melberia.qdds.model

import kotlinx.serialization.Serializable

/** A book as the module sends it to the book server. */
@Serializable
class Book(
    @JvmField val bookId: String = "",
    @JvmField val bookName: String = "",
)

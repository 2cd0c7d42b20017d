package cn.melberia.qdds.model

import kotlinx.serialization.Serializable

/** Where a user is in a book: its id and the chapter. */
@Serializable
class ReadingRecord(
    @JvmField val bookId: String = "",
    @JvmField val chapterId: String = "",
)

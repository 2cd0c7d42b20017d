package cn.melberia.qdds.model

import kotlinx.serialization.Serializable

/** The book server's reply: code 200 on success, the data, and a message. */
@Serializable
class SaResult<T>(
    @JvmField val code: Int = 0,
    @JvmField val data: T? = null,
    @JvmField val message: String? = null,
)

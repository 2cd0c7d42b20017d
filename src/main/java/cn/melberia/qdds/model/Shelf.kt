package cn.melberia.qdds.model

import kotlinx.serialization.Serializable

/** Books to put on a user's shelf. */
@Serializable
class Shelf(@JvmField val books: ArrayList<Book> = ArrayList())

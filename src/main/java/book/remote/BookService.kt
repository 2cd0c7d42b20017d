package book.remote

import cn.melberia.qdds.model.Book
import cn.melberia.qdds.model.ReadingRecord
import cn.melberia.qdds.model.SaResult
import cn.melberia.qdds.model.Shelf

/**
 * The book server's API; BookApi implements it on Ktorfit.
 */
interface BookService {
    suspend fun fetchBook(book: Book): SaResult<String>?

    suspend fun fetchChapter(id: Int, bookId: String, chapterId: String): SaResult<String>?

    suspend fun updateShelf(id: Int, list: ArrayList<ReadingRecord>): SaResult<String>?

    suspend fun addToShelf(userId: Int, child: Shelf): SaResult<String>?
}

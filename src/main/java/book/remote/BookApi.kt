/*
 * Four suspend calls share one pattern: each describes a SaResult<String> response type, builds a
 * request object carrying its arguments and this instance, and awaits the converter helper's
 * suspendRequest, returning its nullable result. Only the request class and its arguments differ
 * between calls.
 */
package book.remote

import cn.melberia.qdds.model.Book
import cn.melberia.qdds.model.ReadingRecord
import cn.melberia.qdds.model.SaResult
import cn.melberia.qdds.model.Shelf
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.util.reflect.typeInfo

// Service implementation: each call describes its response type and hands a request builder to Ktorfit.
class BookApi(val ktorfit: Ktorfit) : BookService {

    /**
     * Created once per instance from the given Ktorfit and shared by all four calls.
     */
    val converterHelper = KtorfitConverterHelper(ktorfit)

    override suspend fun fetchBook(book: Book): SaResult<String>? {
        val responseType = typeInfo<SaResult<String>>()
        return converterHelper.suspendRequest<SaResult<String>>(TypeData.createTypeData(typeInfo = responseType), BookRequest(1, book, this@BookApi))
    }

    override suspend fun fetchChapter(id: Int, bookId: String, chapterId: String): SaResult<String>? {
        val responseType = typeInfo<SaResult<String>>()
        // Argument order here differs from the method's: this instance comes first.
        return converterHelper.suspendRequest<SaResult<String>>(TypeData.createTypeData(typeInfo = responseType), ChapterRequest(this@BookApi,id,bookId,chapterId))
    }

    override suspend fun updateShelf(id: Int, list: ArrayList<ReadingRecord>): SaResult<String>? {
        val responseType = typeInfo<SaResult<String>>()
        // Passes the whole record list with 0 as the last argument; addToShelf reuses ShelfRequest
        // with a single Shelf and 1.
        return converterHelper.suspendRequest<SaResult<String>>(TypeData.createTypeData(typeInfo = responseType), ShelfRequest(list,this@BookApi,id,0))
    }

    override suspend fun addToShelf(userId: Int, child: Shelf): SaResult<String>? {
        val responseType = typeInfo<SaResult<String>>()
        return converterHelper.suspendRequest<SaResult<String>>(TypeData.createTypeData(typeInfo = responseType), ShelfRequest(child,this@BookApi,userId, 1))
    }

}

/*
 * Checks the module's BookService, resolved from Koin once the reader has started, and the typed
 * BookApi against a local BookServer. call runs one suspend request in runBlocking and casts its
 * result to SaResult<String>. fetchChapter goes through the Koin-provided client and returns both
 * success and failure replies. Calls that carry a body fail with ClassCastException before
 * anything reaches the server on that client, but the same calls through TypedBookApi reach the
 * server and are stored there.
 */
package book.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;

import app.hook.ServiceFactory;
import org.robolectric.RobolectricTestRunner;
import cn.melberia.qdds.ReaderScreen;
import cn.melberia.qdds.model.Book;
import cn.melberia.qdds.model.ReadingRecord;
import cn.melberia.qdds.model.SaResult;
import cn.melberia.qdds.model.Shelf;
import host.server.BookServer;

@RunWith(RobolectricTestRunner.class)
public class BookApiTest {
    private BookServer server;
    private BookService api;

    @Before
    public void start() throws Throwable {
        server = BookServer.start();
        System.setProperty(ServiceFactory.BASE_URL, server.baseUrl());
        ReaderScreen.open();
        // FrameworkHost.reset inside open stops Koin, so the lookup has to come after open has
        // started the reader again.
        api = (BookService) KoinJavaComponent.get(BookService.class);
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * The cast is unchecked, so a reply of another type fails only where the caller reads data.
     */
    @SuppressWarnings("unchecked")
    static SaResult<String> call(Function2<Object, Continuation<? super Object>, Object> request) throws InterruptedException {
        return (SaResult<String>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, request);
    }

    @Test
    public void fetchChapterReachesTheServerAndComesBack() throws Exception {
        // Seeds the server with book b1 so the chapter fetch has a book to answer for.
        server.books.put("b1", com.google.gson.JsonParser.parseString("{\"bookId\":\"b1\",\"bookName\":\"Dune\"}").getAsJsonObject());
        SaResult<String> chapter = call((scope, c) -> api.fetchChapter(7, "b1", "c3", c));
        assertEquals(200, chapter.code);
        // The reply data joins the book name and the chapter id: "Dune" and "c3" give "Dune c3".
        assertEquals("Dune c3", chapter.data);
        // Fetching a chapter also records c3 as user 7's position in b1 on the server.
        assertEquals("c3", server.records.get(7).get("b1"));
    }

    @Test
    public void anUnknownBookGetsAFailureReply() throws Exception {
        SaResult<String> chapter = call((scope, c) -> api.fetchChapter(7, "nope", "c1", c));
        // An unknown book gives code 404 with null data instead of an exception.
        assertEquals(404, chapter.code);
        assertNull(chapter.data);
    }

    @Test
    public void requestBodiesStopAtTheClientWithoutTheirHiddenContentType() {
        Shelf shelf = new Shelf(new ArrayList<>(List.of(new Book("b1", "Dune"))));
        assertThrows(ClassCastException.class, () -> call((scope, c) -> api.addToShelf(7, shelf, c)));
        assertThrows(ClassCastException.class, () -> call((scope, c) -> api.fetchBook(new Book("b1", "Dune"), c)));
        // Neither request reached the server, so it stored no shelf and no book.
        assertTrue(server.shelves.isEmpty() && server.books.isEmpty());
    }

    @Test
    public void withTheContentTypeTheBodiesReachTheServerAndComeBack() throws Exception {
        BookApi typed = TypedBookApi.create(server.baseUrl());
        // The reply data is the number of books added, as text: one book gives "1".
        assertEquals("1", call((scope, c) -> typed.addToShelf(7, new Shelf(new ArrayList<>(List.of(new Book("b1", "Dune")))), c)).data);
        assertEquals(List.of("b1"), server.shelves.get(7));
        ArrayList<ReadingRecord> records = new ArrayList<>(List.of(new ReadingRecord("b1", "c9")));
        assertEquals(200, call((scope, c) -> typed.updateShelf(7, records, c)).code);
        assertEquals("c9", server.records.get(7).get("b1"));
        assertTrue(call((scope, c) -> typed.fetchBook(new Book("b2", "Emma"), c)).data.contains("Emma"));
    }
}

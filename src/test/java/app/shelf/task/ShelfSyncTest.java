/*
 * Drives the module's shelf-sync code against a local BookServer with the reader already started
 * and hooked. Before each test a fresh server starts, the module's service base URL points at it
 * and the reader opens, and the server closes after. Hooked reader calls go through
 * XposedBridge.invokeHooked and finish asynchronously, so their outcome is read back by polling
 * the Xposed log tag. The other tests launch ShelfAddLambda directly on a typed client and block
 * on its Job, then check the log and the server's shelves against the reply-logging setting.
 */
package app.shelf.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

import StringTable.StringDecoder;
import app.hook.AppSettings;
import app.hook.HookSettings;
import app.hook.ServiceFactory;
import book.remote.TypedBookApi;
import org.robolectric.RobolectricTestRunner;
import cn.melberia.qdds.ReaderScreen;
import cn.melberia.qdds.model.Book;
import de.robv.android.xposed.XposedBridge;
import host.reader.ReaderBook;
import host.reader.ReaderRecord;
import host.reader.ReaderShelf;
import host.server.BookServer;

@RunWith(RobolectricTestRunner.class)
public class ShelfSyncTest {
    private BookServer server;

    @Before
    public void start() throws Throwable {
        server = BookServer.start();
        // Set ahead of ReaderScreen.open, which loads the module into the reader, so the module's
        // clients are built against this test's server.
        System.setProperty(ServiceFactory.BASE_URL, server.baseUrl());
        ReaderScreen.open();
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * ShadowLog keeps every entry for the whole test, so each call returns all messages so far,
     * including those from earlier steps.
     */
    private static String log() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(XposedBridge.TAG)) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    /**
     * Tries at most 100 times, 50 ms apart, so about 5000 ms; on timeout it still returns the
     * whole log and the caller's assertion reports the miss.
     */
    private static String awaitLog(String part) throws InterruptedException {
        for (int i = 0; i < 100 && !log().contains(part); i++) {
            Thread.sleep(50);
        }
        return log();
    }

    @Test
    public void theReadersShelfCallsLaunchTheirBlocksForItsUser() throws Throwable {
        ReaderShelf shelf = new ReaderShelf();
        ArrayList<ReaderBook> books = new ArrayList<>(List.of(new ReaderBook("b1", "Dune")));
        // The reader's addBooks runs through its hooks as user 7; the user id is recorded at once,
        // while the block's request finishes later.
        XposedBridge.invokeHooked(ReaderShelf.class.getMethod("addBooks", int.class, ArrayList.class), shelf, 7, books);
        assertEquals(7, HookSettings.currentUserId());
        // The body stops at the client without its hidden content type (see README); the failure is logged.
        assertTrue(awaitLog("ShelfAddLambda").contains("ClassCastException"));

        ArrayList<ReaderRecord> records = new ArrayList<>(List.of(new ReaderRecord("b1", "c2")));
        XposedBridge.invokeHooked(ReaderShelf.class.getMethod("updateShelf", int.class, ArrayList.class), shelf, 8, records);
        // Passes only once the name shows up within the wait, since awaitLog returns the log
        // either way.
        assertTrue(awaitLog("ShelfListLambda").contains("ShelfListLambda"));
        XposedBridge.invokeHooked(ReaderShelf.class.getMethod("saveBook", int.class, ReaderBook.class), shelf, 9, books.get(0));
        assertTrue(awaitLog("BookSaveLambda").contains("BookSaveLambda"));
        // One reader call, one request: the shelf list's request fails once (RetryPolicy logs it), not once per hook.
        String shelfListFailure = StringDecoder.decode(-80604487635870L) + " ";
        // Each log line is matched on the decoded prefix followed by a space, and the count over
        // all three hooked calls must be exactly 1.
        assertEquals(1, log().lines().filter(line -> line.startsWith(shelfListFailure)).count());
        // The stored user follows the latest hooked call: 7, then 8, then 9.
        assertEquals(9, HookSettings.currentUserId());
        // The reader's own methods still ran, and the shelf holds the one book once after both
        // addBooks and saveBook with it.
        assertEquals(List.of(books.get(0)), shelf.books);
    }

    /**
     * Sets user 7 directly, then launches ShelfAddLambda on the typed client, whose requests carry
     * the content type, and joins the Job in runBlocking so the reply and its logging are done on
     * return.
     */
    private void addToShelf(List<Book> books) throws InterruptedException {
        HookSettings.userId = 7;
        Job job = new CoroutineHolder(TypedBookApi.create(server.baseUrl())).launch(new ShelfAddLambda(new ArrayList<>(books), null));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> job.join(c));
    }

    private static void logReplies(boolean on) {
        // commit writes synchronously, so the next addToShelf already sees the setting at index
        // 11.
        AppSettings.preferences().edit().putBoolean(HookSettings.keys[11], on).commit();
    }

    @Test
    public void theServersReplyIsLoggedOnlyWhenSetting11IsOn() throws InterruptedException {
        addToShelf(List.of(new Book("b1", "Dune")));
        // With the setting off, the first add leaves no reply text in the log.
        assertFalse(log().contains("added 1"));
        logReplies(true);
        addToShelf(List.of(new Book("b2", "Emma")));
        assertTrue(log().contains("added 1 to the shelf of user 7"));
        // Both adds reached user 7's shelf in call order, including the first one whose reply was
        // not logged.
        assertEquals(List.of("b1", "b2"), server.shelves.get(7));
    }

    @Test
    public void aFailureReplyWithABlankMessageLogsTheFallback() throws InterruptedException {
        logReplies(true);
        // An empty list gives a failure reply whose message is blank, so the logged text is the
        // decoded fallback.
        addToShelf(List.of());
        assertTrue(log().contains(StringDecoder.decode(-116952795861918L)));
    }
}

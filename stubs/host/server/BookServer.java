// Stand-in for the book server that the module's book API talks to (not available here): a small HTTP server on
// 127.0.0.1 that keeps shelves, reading records and books per user in memory and answers the module's four requests
// with SaResult JSON, at the paths and methods the request builders make (placeholders of the hidden ones).
package host.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import StringTable.StringDecoder;

public final class BookServer implements AutoCloseable {
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    /** The books sent to the server, by id. */
    public final Map<String, JsonObject> books = new ConcurrentHashMap<>();
    /** Each user's shelf: book ids in the order added. */
    public final Map<Integer, List<String>> shelves = new ConcurrentHashMap<>();
    /** Each user's reading records: chapter by book id. */
    public final Map<Integer, Map<String, String>> records = new ConcurrentHashMap<>();

    private BookServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free port of 127.0.0.1. */
    public static BookServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BookServer books = new BookServer(http);
        http.createContext("/", books::handle);
        http.start();
        return books;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static String p(long n) {
        return StringDecoder.decode(n);
    }

    private static Matcher path(HttpExchange exchange, String method, String regex) {
        if (!exchange.getRequestMethod().equalsIgnoreCase(method)) {
            return null;
        }
        Matcher matcher = Pattern.compile(regex).matcher(exchange.getRequestURI().getPath());
        return matcher.matches() ? matcher : null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Matcher m;
            if ((m = path(exchange, p(-80836415869854L), "/" + p(-80625962472350L) + "(\\d+)" + p(-80677502079902L))) != null) {
                addToShelf(exchange, Integer.parseInt(m.group(1)), JsonParser.parseString(body).getAsJsonObject());
            } else if ((m = path(exchange, p(-80604487635870L), "/" + p(-80355379532702L) + "(\\d+)" + p(-80406919140254L))) != null) {
                updateShelf(exchange, Integer.parseInt(m.group(1)), JsonParser.parseString(body).getAsJsonArray());
            } else if (path(exchange, p(-80333904696222L), "/" + p(-80136336200606L)) != null) {
                fetchBook(exchange, JsonParser.parseString(body).getAsJsonObject());
            } else if ((m = path(exchange, p(-80986739725214L), "/" + p(-80857890706334L) + "(\\d+)")) != null) {
                fetchChapter(exchange, Integer.parseInt(m.group(1)), exchange.getRequestHeaders().getFirst(p(-80909430313886L)),
                        exchange.getRequestHeaders().getFirst(p(-80956674954142L)));
            } else {
                reply(exchange, 404, 404, null, "no such request: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, 400, null, "bad request: " + e);
        }
    }

    private void addToShelf(HttpExchange exchange, int userId, JsonObject shelf) throws IOException {
        JsonArray added = shelf.has("books") ? shelf.getAsJsonArray("books") : new JsonArray();
        if (added.isEmpty()) {
            reply(exchange, 200, 400, null, "");
            return;
        }
        List<String> ids = shelves.computeIfAbsent(userId, u -> new ArrayList<>());
        for (JsonElement book : added) {
            String id = book.getAsJsonObject().get("bookId").getAsString();
            books.put(id, book.getAsJsonObject());
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        reply(exchange, 200, 200, String.valueOf(ids.size()), "added " + added.size() + " to the shelf of user " + userId);
    }

    private void updateShelf(HttpExchange exchange, int userId, JsonArray shelf) throws IOException {
        if (shelf.isEmpty()) {
            reply(exchange, 200, 400, null, "");
            return;
        }
        Map<String, String> userRecords = records.computeIfAbsent(userId, u -> new LinkedHashMap<>());
        for (JsonElement record : shelf) {
            JsonObject r = record.getAsJsonObject();
            userRecords.put(r.get("bookId").getAsString(), r.get("chapterId").getAsString());
        }
        reply(exchange, 200, 200, String.valueOf(userRecords.size()), "user " + userId + " has " + userRecords.size() + " records");
    }

    private void fetchBook(HttpExchange exchange, JsonObject book) throws IOException {
        String id = book.get("bookId").getAsString();
        JsonObject stored = books.computeIfAbsent(id, i -> book);
        reply(exchange, 200, 200, GSON.toJson(stored), "book " + id);
    }

    private void fetchChapter(HttpExchange exchange, int userId, String bookId, String chapterId) throws IOException {
        JsonObject book = bookId == null ? null : books.get(bookId);
        if (book == null || chapterId == null) {
            reply(exchange, 200, 404, null, "no book " + bookId);
            return;
        }
        records.computeIfAbsent(userId, u -> new LinkedHashMap<>()).put(bookId, chapterId);
        reply(exchange, 200, 200, book.get("bookName").getAsString() + " " + chapterId, "user " + userId + " reads " + bookId);
    }

    private static void reply(HttpExchange exchange, int status, int code, String data, String message) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("data", data);
        result.addProperty("message", message);
        byte[] bytes = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

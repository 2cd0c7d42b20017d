// Stand-in for the reader app that the module hooks (the app itself is not available here): a user's shelf. The
// module hooks these methods; the host's part calls them through XposedBridge.invokeHooked.
package host.reader;

import java.util.ArrayList;

public class ReaderShelf {
    public final ArrayList<ReaderBook> books = new ArrayList<>();
    public final ArrayList<ReaderRecord> records = new ArrayList<>();

    public void addBooks(int userId, ArrayList<ReaderBook> added) {
        books.addAll(added);
    }

    public void updateShelf(int userId, ArrayList<ReaderRecord> shelf) {
        records.clear();
        records.addAll(shelf);
    }

    public void saveBook(int userId, ReaderBook book) {
        if (!books.contains(book)) {
            books.add(book);
        }
    }
}

// Stand-in for the reader app that the module hooks (the app itself is not available here): where a user is in a book.
package host.reader;

public class ReaderRecord {
    public String bookId;
    public String chapterId;

    public ReaderRecord(String bookId, String chapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
    }
}

// Stand-in for the reader app that the module hooks (the app itself is not available here): a book of its shelf.
package host.reader;

public class ReaderBook {
    public String bookId;
    public String bookName;

    public ReaderBook(String bookId, String bookName) {
        this.bookId = bookId;
        this.bookName = bookName;
    }
}

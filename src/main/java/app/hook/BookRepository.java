package app.hook;

/**
 * Whether the book repository is switched on; the settings page switches it on, and AppHelper.isEnabled reads it.
 */
public final class BookRepository {
    public static volatile boolean enabled;

    private BookRepository() {
    }

    public static void setEnabled(boolean enabled) {
        BookRepository.enabled = enabled;
    }
}

/*
 * Holds text content types; of the nine built in the static block, only text/plain is stored, in
 * PLAIN, and the rest are discarded.
 */
package net.jalvovia.headers;

public final class TextTypes {
    public static final TextTypes INSTANCE = new TextTypes();
    public static final ContentType PLAIN;

    static {
		new ContentType("text", "*");
		PLAIN = new ContentType("text", "plain");
		new ContentType("text", "css");
		new ContentType("text", "csv");
		new ContentType("text", "html");
		new ContentType("text", "javascript");
		new ContentType("text", "vcard");
		new ContentType("text", "xml");
		new ContentType("text", "event-stream");
    }
}

/*
 * Holds multipart content types; the static block builds eight, but only form-data is kept, in
 * FORM_DATA, while the others are constructed and discarded.
 */
package net.jalvovia.headers;

public final class MultipartTypes {
    public static final MultipartTypes INSTANCE = new MultipartTypes();
    public static final ContentType FORM_DATA;

    static {
        new ContentType("multipart", "*");
		new ContentType("multipart", "mixed");
		new ContentType("multipart", "alternative");
		new ContentType("multipart", "related");
        FORM_DATA = new ContentType("multipart", "form-data");
        new ContentType("multipart", "signed");
		new ContentType("multipart", "encrypted");
		new ContentType("multipart", "byteranges");
    }
}

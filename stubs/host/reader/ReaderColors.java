// Stand-in for the reader app that the module hooks (the app itself is not available here): its colours object.
package host.reader;

public class ReaderColors {
    public int fontColor = 0xFF212121;
    public int fontHLightColor = 0xFFE65100;
    public int fontLightColor = 0xFF757575;
    public int fontOnSurfaceColor = 0xFF000000;
    public String headImage = "";
    public int newUserFontColor = 0xFF1565C0;
    public int surfaceIconColor = 0xFF424242;

    /** The reader's default colours. */
    public static ReaderColors defaults() {
        return new ReaderColors();
    }
}

package cn.melberia.qdds;

/**
 * Color ids; static non-final fields, so references are read at run time.
 */
public final class R$color {
    private R$color() {}

    public static int ic_launcher_background = 587595871;

    public static int text_search_hint = 587596548;
}

package cn.melberia.qdds;

/**
 * Layout ids; static non-final fields, so they are never inlined into referencing code.
 */
public final class R$layout {
    private R$layout() {}

    public static int custom_shelf_dialog = 587989021;

    public static int dialog_argb_color_choose = 587989037;

    public static int dialog_color_choose = 587989038;

    public static int search_bar = 587989098;
}

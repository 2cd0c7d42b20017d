package cn.melberia.qdds;

/**
 * String ids; non-final fields, so references read the value at run time.
 */
public final class R$string {
    private R$string() {}

    public static int app_name = 588251164;

    public static int custom_subtitle_pick_color = 588251185;
}

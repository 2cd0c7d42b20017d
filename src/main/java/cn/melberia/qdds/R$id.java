package cn.melberia.qdds;

/**
 * View ids; the fields are static and not final, so references read the current value at run time
 * instead of a compiled-in constant.
 */
public final class R$id {
    private R$id() {}

    /**
     * Every id in this class is a distinct value; two views sharing one would make lookups by id
     * ambiguous.
     */
    public static int btn_font_choose_color = 587792473;

    public static int btn_h_light_choose_color = 587792474;

    public static int btn_light_choose_color = 587792475;

    public static int btn_new_user_font_choose_color = 587792476;

    public static int btn_on_surface_choose_color = 587792477;

    public static int btn_surface_icon_choose_color = 587792478;

    public static int clear = 587792492;

    public static int contentLayout = 587792504;

    public static int et_color = 587792553;

    public static int et_color2 = 587792554;

    public static int font_color = 587792571;

    public static int font_h_light_color = 587792572;

    public static int font_light_color = 587792573;

    public static int font_on_surface_color = 587792574;

    public static int head_image = 587792585;

    public static int iv_head = 587792608;

    public static int new_user_font_color = 587792688;

    public static int sb_colorA2 = 587792747;

    public static int sb_colorB = 587792748;

    public static int sb_colorB2 = 587792749;

    public static int sb_colorG = 587792750;

    public static int sb_colorG2 = 587792751;

    public static int sb_colorR = 587792752;

    public static int sb_colorR2 = 587792753;

    public static int search = 587792761;

    public static int surface_icon_color = 587792807;

    public static int tv_colorA2 = 587792860;

    public static int tv_colorB = 587792861;

    public static int tv_colorB2 = 587792862;

    public static int tv_colorG = 587792863;

    public static int tv_colorG2 = 587792864;

    public static int tv_colorR = 587792865;

    public static int tv_colorR2 = 587792866;

    public static int view_sample = 587792873;

    public static int view_sample2 = 587792874;
}

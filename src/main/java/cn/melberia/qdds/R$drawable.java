package cn.melberia.qdds;

/**
 * Drawable ids; non-final fields, so every reference reads the current value.
 */
public final class R$drawable {
    private R$drawable() {}

    public static int ic_clear = 587726989;

    public static int tp = 587727077;
}

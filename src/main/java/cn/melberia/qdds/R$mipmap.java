package cn.melberia.qdds;

/**
 * Mipmap ids; non-final fields, so they are read at run time when referenced.
 */
public final class R$mipmap {
    private R$mipmap() {}

    public static int ic_launcher = 588120064;

    public static int ic_launcher_round = 588120065;
}

package cn.melberia.qdds;

/**
 * Xml resource id; a non-final field, so references read it at run time.
 */
public final class R$xml {
    private R$xml() {}

    public static int prefs_setting = 588447744;
}

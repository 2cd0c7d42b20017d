package cn.melberia.qdds.model;

/**
 * The colours the module reads from and writes into the reader's colours object, field by field under the same
 * names; the shelf colour dialog edits them. Colours are ARGB ints, headImage the reader's header image.
 */
public final class ConfigColorsModel {
    public int fontColor;
    public int fontHLightColor;
    public int fontLightColor;
    public int fontOnSurfaceColor;
    public String headImage;
    public int newUserFontColor;
    public int surfaceIconColor;
}

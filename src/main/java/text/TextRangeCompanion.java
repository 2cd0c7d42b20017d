package text;

/**
 * Empty holder; TextRange exposes an instance as its Companion field.
 */
public final class TextRangeCompanion {
}

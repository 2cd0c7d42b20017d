/*
 * Declares an empty final class, instantiated once as TextElement's Companion.
 */
package text;

public final class TextElementCompanion {
}

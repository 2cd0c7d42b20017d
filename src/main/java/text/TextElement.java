/*
 * Abstract base that requires subclasses to define hashCode and holds one shared companion.
 */
package text;

public abstract class TextElement {
    public static final TextElementCompanion Companion = new TextElementCompanion();

    @Override
    public abstract int hashCode();
}

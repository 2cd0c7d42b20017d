/*
 * Pairs annotated text with a selection that is clamped into the text's bounds when constructed;
 * composition is always null, and equality and hashing cover text, selection and composition.
 */
package text.field

import range.textRangeOf
import text.AnnotatedText
import text.TextRange

public class TextFieldValue(public val text: AnnotatedText, selection: TextRange) {

    // The given selection, clamped to the bounds of the text.
    public val selection: TextRange

    init {
        val length = text.text.length
        // The packed value holds start in its high 32 bits and end in its low 32 bits; with text
        // length 5, a selection of 2 to 9 becomes 2 to 5.
        val start = (selection.packed shr 32).toInt()
        val clampedStart = start.coerceIn(0, length)
        val end = (selection.packed and 0xffffffffL).toInt()
        val clampedEnd = end.coerceIn(0, length)
        // The given range object is kept unchanged when neither end needed clamping.
        this.selection = if (clampedStart != start || clampedEnd != end) textRangeOf(clampedStart, clampedEnd) else selection
    }

    public val composition: TextRange? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldValue) return false
        return selection == other.selection && composition == other.composition && text == other.text
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + selection.hashCode()
        result = 31 * result + (composition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TextFieldValue(text='$text', selection=$selection, composition=$composition)"

    public companion object

}

/*
 * Lists seven kinds of text element in a fixed declaration order.
 */
package text;

public enum TextElementType {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String
}

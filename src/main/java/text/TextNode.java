/*
 * Declares an empty abstract class with no members.
 */
package text;

public abstract class TextNode {
}

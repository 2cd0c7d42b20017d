/*
 * Defines a shared function value that accepts any list and ignores it.
 */
package text.field

public val ListIgnoringLambda: (List<Any?>) -> Unit = { _ -> }

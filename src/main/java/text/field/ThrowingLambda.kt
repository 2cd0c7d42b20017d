/*
 * Defines a function value that always throws NullPointerException, whatever it receives.
 */
package text.field

public val ThrowingLambda: (ThrowawayValue) -> Nothing = { throw NullPointerException() }

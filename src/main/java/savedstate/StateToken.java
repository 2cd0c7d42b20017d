/*
 * Declares an empty final class with no members and only the default constructor.
 */
package savedstate;

public final class StateToken {
}

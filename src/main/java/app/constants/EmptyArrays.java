/*
 * Shared zero-length int and Object arrays that callers can reuse.
 */
package app.constants;

public abstract class EmptyArrays {
	public static final int[] EMPTY_INTS= {};

	public static final Object[] EMPTY_OBJECTS= {};

}

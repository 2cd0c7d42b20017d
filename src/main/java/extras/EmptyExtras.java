/*
 * Extras subclass with no members of its own, held as a single shared instance that
 * MutableExtras(int) copies from.
 */
package extras;

public final class EmptyExtras extends Extras {

    public static final EmptyExtras INSTANCE = new EmptyExtras();

}

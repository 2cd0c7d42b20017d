/*
 * Holds a single shared Unit instance, created once at class initialization.
 */
package defaults;

public final class Unit {
    public static final Unit INSTANCE;

    static {
        INSTANCE = new Unit();
    }
}

/*
 * Empty class, instantiated as HttpEngine's static Companion field.
 */
package Context;

public final class CompanionHolder {
}

/*
 * Empty final class with no fields or methods of its own.
 */
package Integer;

public final class ConfigHolder {
}

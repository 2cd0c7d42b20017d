/*
 * Holds one mutable name string, null until it is set.
 */
package internal;

public final class StringHolder {
    public String name;
}

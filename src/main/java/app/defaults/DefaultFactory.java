/*
 * Empty class whose only member is the shared INSTANCE.
 */
package app.defaults;

public final class DefaultFactory {
    public static final DefaultFactory INSTANCE = new DefaultFactory();
}

/*
 * Keeps one shared ObserverLock instance in a static field.
 */
package runtime;

public abstract class Globals {
    public static final ObserverLock Companion = new ObserverLock();
}

/*
 * Empty final class with no state or behaviour; Globals holds an instance.
 */
package runtime;

public final class ObserverLock {
}

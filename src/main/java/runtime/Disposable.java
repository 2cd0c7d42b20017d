/*
 * Single-method contract for releasing a resource, called by SnapshotSubscription.close.
 */
package runtime;

public interface Disposable {
    void dispose();
}

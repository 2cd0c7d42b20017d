/*
 * Stateless class with only a public no-argument constructor.
 */
package app.hook;

public final class DelegateCompanion {
    public DelegateCompanion() {
    }
}

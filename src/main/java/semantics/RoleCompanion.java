/*
 * Empty final class, instantiated once as Role.Companion.
 */
package semantics;

public final class RoleCompanion {
}

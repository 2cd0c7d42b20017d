/*
 * Abstract base with a single shared RoleCompanion reachable through Companion.
 */
package semantics;

public abstract class Role {

    public static final RoleCompanion Companion = new RoleCompanion();

}

/*
 * Holds one mutable static int resource id, view_tree_lifecycle_owner, in a non-instantiable
 * class.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    public static int view_tree_lifecycle_owner = 587792876;

    private R$id() {
    }
}

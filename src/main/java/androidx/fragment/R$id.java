/*
 * Holds three static int view-tag IDs; the fields are not final, so code can reassign them.
 */
package androidx.fragment;

public final class R$id {
  public static int fragment_container_view_tag = 587792576;

  public static int special_effects_controller_view_tag = 587792787;

  public static int visible_removing_fragment_view_tag = 587792881;

  private R$id() {
  }
}

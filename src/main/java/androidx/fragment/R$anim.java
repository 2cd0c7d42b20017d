/*
 * Holds one static int animation ID; the private constructor blocks instantiation.
 */
package androidx.fragment;

public final class R$anim {
  public static int fragment_fast_out_extra_slow_in = 587268124;

  private R$anim() {
  }
}

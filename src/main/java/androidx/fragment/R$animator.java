/*
 * Holds six static int IDs, pairing an enter and an exit animator for close, fade and open.
 */
package androidx.fragment;

public final class R$animator {
  public static int fragment_close_enter = 587333635;

  public static int fragment_close_exit = 587333636;

  public static int fragment_fade_enter = 587333637;

  public static int fragment_fade_exit = 587333638;

  public static int fragment_open_enter = 587333639;

  public static int fragment_open_exit = 587333640;

  /**
   * Private to block instantiation from outside.
   */
  private R$animator() {
  }
}

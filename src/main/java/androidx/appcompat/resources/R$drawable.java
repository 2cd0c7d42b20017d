/*
 * Holds one static int ID; the private constructor blocks outside instantiation.
 */
package androidx.appcompat.resources;

public final class R$drawable {
  public static int abc_vector_test = 587726966;

  private R$drawable() {
  }
}

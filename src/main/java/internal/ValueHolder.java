/*
 * Wraps one object in a final field set by the constructor.
 */
package internal;

public final class ValueHolder {
  public final Object payload;

  public ValueHolder(Object colorChooserDialog) {
    this.payload = colorChooserDialog;
  }
}

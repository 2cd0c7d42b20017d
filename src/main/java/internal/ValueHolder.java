package internal;

/**
 * Holds one ColorChooserDialog, fixed at construction.
 */
public final class ValueHolder {
  public final ColorChooserDialog payload;

  public ValueHolder(ColorChooserDialog colorChooserDialog) {
    this.payload = colorChooserDialog;
  }
}

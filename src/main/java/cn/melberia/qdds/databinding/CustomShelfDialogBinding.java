/*
 * Holds direct references to the views of a dialog whose root is a ScrollView: six Buttons and
 * seven EditTexts, each assigned once in the constructor and exposed as a public final field. The
 * root stays private behind getRoot, and nothing here reads or changes any view.
 */
package cn.melberia.qdds.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

public final class CustomShelfDialogBinding {
  /**
   * Private so callers can only read the root, through getRoot.
   */
  private final ScrollView rootView;

  public final Button btnFontChooseColor;

  public final Button btnHLightChooseColor;

  public final Button btnLightChooseColor;

  public final Button btnNewUserFontChooseColor;

  public final Button btnOnSurfaceChooseColor;

  public final Button btnSurfaceIconChooseColor;

  public final EditText fontColor;

  public final EditText fontHLightColor;

  public final EditText fontLightColor;

  public final EditText fontOnSurfaceColor;

  public final EditText headImage;

  public final EditText newUserFontColor;

  public final EditText surfaceIconColor;

  /**
   * Most parameters share a type, so swapping two Buttons or two EditTexts at a call site still
   * compiles but binds the wrong view. No argument is checked, so a null argument leaves its field
   * null.
   */
  public CustomShelfDialogBinding(ScrollView rootView,
      Button btnFontChooseColor, Button btnHLightChooseColor,
      Button btnLightChooseColor, Button btnNewUserFontChooseColor,
      Button btnOnSurfaceChooseColor, Button btnSurfaceIconChooseColor,
      EditText fontColor, EditText fontHLightColor,
      EditText fontLightColor, EditText fontOnSurfaceColor,
      EditText headImage, EditText newUserFontColor,
      EditText surfaceIconColor) {
    this.rootView = rootView;
    this.btnFontChooseColor = btnFontChooseColor;
    this.btnHLightChooseColor = btnHLightChooseColor;
    this.btnLightChooseColor = btnLightChooseColor;
    this.btnNewUserFontChooseColor = btnNewUserFontChooseColor;
    this.btnOnSurfaceChooseColor = btnOnSurfaceChooseColor;
    this.btnSurfaceIconChooseColor = btnSurfaceIconChooseColor;
    this.fontColor = fontColor;
    this.fontHLightColor = fontHLightColor;
    this.fontLightColor = fontLightColor;
    this.fontOnSurfaceColor = fontOnSurfaceColor;
    this.headImage = headImage;
    this.newUserFontColor = newUserFontColor;
    this.surfaceIconColor = surfaceIconColor;
  }

  /**
   * Returns the same ScrollView the constructor received, on every call.
   */
  public final ScrollView getRoot() {
    return rootView;
  }
}

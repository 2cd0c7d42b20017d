/*
 * Static pass-throughs that fill a ViewStructure for content capture with class name, text, text
 * style, content description and dimensions. A getExtras wrapper gives access to the structure's
 * extras.
 */
package contentcapture.compat;

import android.os.Bundle;
import android.view.ViewStructure;

public abstract class ViewStructureSetters {

  public static Bundle getExtras(ViewStructure structure) {
    return structure.getExtras();
  }

  public static void setClassName(ViewStructure structure, String className) {
    structure.setClassName(className);
  }

  public static void setText(ViewStructure structure, CharSequence text) {
    structure.setText(text);
  }

  /**
   * Arguments go through in the order setDimens takes them: left, top, scrollX, scrollY, width,
   * height.
   */
  public static void setDimens(
      ViewStructure structure,
      int left,
      int top,
      int scrollX,
      int scrollY,
      int width,
      int height) {
    structure.setDimens(left, top, scrollX, scrollY, width, height);
  }

  public static void setTextStyle(
      ViewStructure structure, float size, int fgColor, int bgColor, int style) {
    structure.setTextStyle(size, fgColor, bgColor, style);
  }

  public static void setContentDescription(ViewStructure structure, CharSequence contentDescription) {
    structure.setContentDescription(contentDescription);
  }
}

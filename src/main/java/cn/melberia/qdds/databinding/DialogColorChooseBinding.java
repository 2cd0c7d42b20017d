/*
 * Declares mutable public view fields and no constructor, so each stays null unless set; no code
 * here sets or reads rootView.
 */
package cn.melberia.qdds.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

public final class DialogColorChooseBinding {
  private ScrollView rootView;

  public EditText etColor;

  public SeekBar sbColorB;

  public SeekBar sbColorG;

  public SeekBar sbColorR;

  public TextView tvColorB;

  public TextView tvColorG;

  public TextView tvColorR;

  public View viewSample;
}

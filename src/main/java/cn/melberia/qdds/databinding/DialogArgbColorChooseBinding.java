/*
 * Holds references to the views of a colour-choosing dialog whose root is a ScrollView: an
 * EditText, an ImageView, four SeekBars and four TextViews with matching letter suffixes A, B, G
 * and R, and a plain sample View. The constructor assigns each field once, and getRoot returns the
 * root.
 */
package cn.melberia.qdds.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

public final class DialogArgbColorChooseBinding {
  private final ScrollView rootView;

  public final EditText etColor2;

  public final ImageView ivHead;

  public final SeekBar sbColorA2;

  public final SeekBar sbColorB2;

  public final SeekBar sbColorG2;

  public final SeekBar sbColorR2;

  public final TextView tvColorA2;

  public final TextView tvColorB2;

  public final TextView tvColorG2;

  public final TextView tvColorR2;

  public final View viewSample2;

  /**
   * Eight parameters are SeekBars or TextViews, so swapping two of the same type compiles but
   * binds the wrong view; no argument is checked for null.
   */
  public DialogArgbColorChooseBinding(ScrollView rootView, EditText etColor2,
      ImageView ivHead, SeekBar sbColorA2, SeekBar sbColorB2,
      SeekBar sbColorG2, SeekBar sbColorR2, TextView tvColorA2,
      TextView tvColorB2, TextView tvColorG2, TextView tvColorR2,
      View viewSample2) {
    this.rootView = rootView;
    this.etColor2 = etColor2;
    this.ivHead = ivHead;
    this.sbColorA2 = sbColorA2;
    this.sbColorB2 = sbColorB2;
    this.sbColorG2 = sbColorG2;
    this.sbColorR2 = sbColorR2;
    this.tvColorA2 = tvColorA2;
    this.tvColorB2 = tvColorB2;
    this.tvColorG2 = tvColorG2;
    this.tvColorR2 = tvColorR2;
    this.viewSample2 = viewSample2;
  }

  public final ScrollView getRoot() {
    return rootView;
  }
}

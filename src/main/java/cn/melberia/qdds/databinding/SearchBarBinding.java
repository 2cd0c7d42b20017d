/*
 * Exposes three mutable public view fields that stay null unless assigned; nothing here sets
 * rootView.
 */
package cn.melberia.qdds.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class SearchBarBinding {
  private LinearLayout rootView;

  public ImageView clear;

  public LinearLayout contentLayout;

  public EditText search;
}

/*
 * Saved view state carrying scroll offsets, an item list, a scale and an expanded flag.
 * writeToParcel appends these after the superclass data in that order, with expanded wrapped in a
 * one-element boolean array, so any reader must consume them the same way.
 */
package ui.state;

import common.CreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public final class SheetSavedState extends View.BaseSavedState {

    public float scrollX;

    public float scrollY;

    public ArrayList items;

    public float scale;

    public boolean expanded;

    public SheetSavedState(Parcel parcel) {
        super(parcel);
    }

    public SheetSavedState(Parcelable baseSavedState) {
        super(baseSavedState);
    }

    @Override
    public final void writeToParcel( Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeFloat(this.scrollX);
        parcel.writeFloat(this.scrollY);
        parcel.writeList(this.items);
        parcel.writeFloat(this.scale);
        parcel.writeBooleanArray(new boolean[]{this.expanded});
    }

    public static final Parcelable.Creator<SheetSavedState> CREATOR = new CreatorFactory(12);
}

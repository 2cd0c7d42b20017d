/*
 * A saved-state Parcelable that holds one mutable string after the superclass's data, with CREATOR
 * a shared ParcelableCreator selected by code 11. When built from a superstate, text starts null;
 * when built from a Parcel, it is read back after super.
 */
package state;

import parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import customview.BaseState;

public final class StringStateParcel extends BaseState {
    public static final Parcelable.Creator<StringStateParcel> CREATOR = new ParcelableCreator(11);
    /**
     * Parcel.writeString accepts null, so a text that was never set round-trips as null.
     */
    public String text;

    public StringStateParcel(Parcelable parcelable) {
        super(parcelable);
    }

    @Override // customview.BaseState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.text);
    }

    public StringStateParcel(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.text = parcel.readString();
    }
}

/*
 * A saved-state Parcelable that adds a string and an int after the superclass's data. CREATOR is a
 * shared ParcelableCreator selected with code 12.
 */
package state;

import parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import customview.BaseState;

public final class StringIntStateParcel extends BaseState {
    public static final Parcelable.Creator<StringIntStateParcel> CREATOR = new ParcelableCreator(12);
    public final String text;
    public final int count;

    public StringIntStateParcel(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // These reads must come after super and stay in text-then-count order to mirror
        // writeToParcel, or the fields would pick up misaligned data.
        this.text = parcel.readString();
        this.count = parcel.readInt();
    }

    @Override // customview.BaseState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.text);
        parcel.writeInt(this.count);
    }
}

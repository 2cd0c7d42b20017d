/*
 * Saved state holding a fraction and a position after a nested superstate. The parcel constructor
 * reads the superstate with this class's class loader, then reads fraction and position in exactly
 * the order writeToParcel writes them.
 */
package ui.state;

import common.CreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class ValueSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ValueSavedState> CREATOR = new CreatorFactory(13);
    public float fraction;
    public int position;

    public ValueSavedState(SheetSavedState parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel      parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeFloat(this.fraction);
        parcel.writeInt(this.position);
    }

    public ValueSavedState(Parcel parcel) {
        super(parcel.readParcelable(ValueSavedState.class.getClassLoader()));
        this.fraction = parcel.readFloat();
        this.position = parcel.readInt();
    }
}

/*
 * Carries a pager's position and nested adapter state through a parcel round trip, on top of the
 * base state. writeToParcel writes the base state, then the int position, then the adapter
 * parcelable. The parcel constructor reads them back in that same order, and any change to one
 * side must be matched on the other.
 */
package app.widget;

import parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import viewstate.BaseState;

public final class PagerSavedState extends BaseState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new ParcelableCreator(7);
    public Parcelable adapterState;
    public int position;

    public PagerSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Falls back to this class's loader when none is given, so the nested adapter state can
        // still be read back.
        classLoader = classLoader == null ? PagerSavedState.class.getClassLoader() : classLoader;
        this.position = parcel.readInt();
        this.adapterState = parcel.readParcelable(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.position);
        parcel.writeParcelable(this.adapterState, i);
    }

    @Override
    public final String toString() {
        // For example, position 3 prints as FragmentPager.SavedState{identity hash in hex
        // position=3}.
        return "FragmentPager.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " position=" + this.position + "}";
    }
}

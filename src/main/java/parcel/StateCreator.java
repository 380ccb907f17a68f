/*
 * Recreates BottomSheetSavedState objects from a parcel for Android's Parcelable machinery; both
 * createFromParcel forms build one, the plain form passing a null class loader.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.sheet.BottomSheetSavedState;

/** Reads saved view states back from a parcel; kind 8 gives a BottomSheetSavedState. */
public final class StateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return new BottomSheetSavedState(parcel, loader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new BottomSheetSavedState(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        // newArray must return an array of the parcelled type, of the size asked for.
        return new BottomSheetSavedState[size];
    }
}

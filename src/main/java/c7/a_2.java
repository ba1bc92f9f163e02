package c7;

import android.os.Parcel;
import android.os.Parcelable;

import w5.j_2;

public abstract class a_2 implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Casts this to b_2, so any other subclass throws ClassCastException; the flag is written as 1
     * or 0.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(((b_2) this).y, 0);
        out.writeInt(((b_2) this).z ? 1 : 0);
    }

    public static final Parcelable.Creator<a_2> CREATOR =
            new j_2(6);
}

/*
 * A parcelable pair of strings, written as safe-parcel fields 1 and 2 and rebuilt by
 * AppSetParcelCreator when its kind is 2.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AppSetIdRequestParcel extends AbstractSafeParcelable {

    /**
     * Kind 2 makes the creator read field 2 as a string and build this class.
     */
    public static final Parcelable.Creator<AppSetIdRequestParcel> CREATOR = new AppSetParcelCreator(2);

    public final String y;
    public final String z;

    public AppSetIdRequestParcel(String y, String z) {
        this.y = y;
        this.z = z;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // j from the opening call goes to the closing call, so all field writes must sit between
        // them.
        int j = SafeParcelWriter.beginObjectHeader(out);
        // Ids 1 and 2 must match the ids the creator reads; with false as the last argument, a
        // null string is left out, and the reader then keeps it null.
        SafeParcelWriter.writeString(out, 1, y, false);
        SafeParcelWriter.writeString(out, 2, z, false);
        SafeParcelWriter.finishObjectHeader(out, j);
    }
}

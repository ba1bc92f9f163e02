/*
 * A parcelable string and int, written as safe-parcel fields 1 and 2 and rebuilt by
 * AppSetParcelCreator when its kind is not 2.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AppSetInfoParcel extends AbstractSafeParcelable {

    /**
     * Kind 3 makes the creator read field 2 as an int and build this class.
     */
    public static final Parcelable.Creator<AppSetInfoParcel> CREATOR = new AppSetParcelCreator(3);

    public final String y;
    public final int z;

    public AppSetInfoParcel(String y, int z) {
        this.y = y;
        this.z = z;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int j = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, y, false);
        // Field 2 is followed directly by out.writeInt(z), so keep these two lines adjacent.
        out.writeInt((4 << 16) | 2);
        out.writeInt(z);
        SafeParcelWriter.finishObjectHeader(out, j);
    }
}

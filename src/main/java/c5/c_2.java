package c5;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import r4.q_2;

public final class c_2 extends i5.a_2 {

    public static final Parcelable.Creator<c_2> CREATOR = new q_2(2);

    public final String y;
    public final String z;

    public c_2(String y, String z) {
        this.y = y;
        this.z = z;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // j from the opening call goes to the closing call, so all field writes must sit between
        // them.
        int j = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, y, false);
        SafeParcelWriter.writeString(out, 2, z, false);
        SafeParcelWriter.finishObjectHeader(out, j);
    }
}

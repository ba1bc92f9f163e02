package c5;

import android.os.Parcel;
import android.os.Parcelable;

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
        int j = y9.a_2.K(out, 20293);
        y9.a_2.E(out, 1, y);
        y9.a_2.E(out, 2, z);
        y9.a_2.N(out, j);
    }
}

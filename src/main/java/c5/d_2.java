package c5;

import android.os.Parcel;
import android.os.Parcelable;

import r4.q_2;

public final class d_2 extends i5.a_2 {

    public static final Parcelable.Creator<d_2> CREATOR = new q_2(3);

    public final String y;
    public final int z;

    public d_2(String y, int z) {
        this.y = y;
        this.z = z;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int j = y9.a_2.K(out, 20293);
        y9.a_2.E(out, 1, y);
        // Field 2 is followed directly by out.writeInt(z), so keep these two lines adjacent.
        y9.a_2.P(out, 2, 4);
        out.writeInt(z);
        y9.a_2.N(out, j);
    }
}

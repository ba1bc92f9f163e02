package y9;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Safe-parcel writing: object header, string fields and field headers. */
public final class a_2 {
    private a_2() {
    }

    /** Opens an object header (the header value is ignored) and returns its position. */
    public static int K(Parcel out, int header) {
        return SafeParcelWriter.beginObjectHeader(out);
    }

    public static void E(Parcel out, int id, String value) {
        SafeParcelWriter.writeString(out, id, value, false);
    }

    public static void N(Parcel out, int start) {
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    /** Writes the header of a field of the given size in bytes. */
    public static void P(Parcel out, int id, int size) {
        out.writeInt((size << 16) | id);
    }
}

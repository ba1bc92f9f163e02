/*
 * Rebuilds AppSetIdRequestParcel when kind is 2, or AppSetInfoParcel for any other kind, from a
 * safe parcel, and makes arrays of the matching type.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads the safe-parcelable values back: kind 2 is two strings, kind 3 a string and an int. */
public final class AppSetParcelCreator implements Parcelable.Creator {
    public final int kind;

    public AppSetParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // end is the offset where this object's fields stop; the loop reads one header at a time
        // until the position reaches it.
        int end = SafeParcelReader.validateObjectHeader(in);
        String first = null;
        String second = null;
        // Fields missing from the parcel keep these defaults, null strings and 0.
        int number = 0;
        while (in.dataPosition() < end) {
            // A repeated id overwrites the earlier value, so the last one wins.
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1) {
                first = SafeParcelReader.createString(in, header);
            } else if (id == 2 && kind == 2) {
                second = SafeParcelReader.createString(in, header);
            } else if (id == 2) {
                number = SafeParcelReader.readInt(in, header);
            } else {
                // Unknown ids are skipped using the size in their header, so extra fields do not
                // stop parsing.
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Throws a parse exception if reading ended anywhere but exactly at end.
        SafeParcelReader.ensureAtEnd(in, end);
        return kind == 2 ? new appset.AppSetIdRequestParcel(first, second) : new appset.AppSetInfoParcel(first, number);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 2 ? new appset.AppSetIdRequestParcel[size] : new appset.AppSetInfoParcel[size];
    }
}

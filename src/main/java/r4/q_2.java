package r4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads the safe-parcelable values back: kind 2 is two strings, kind 3 a string and an int. */
public final class q_2 implements Parcelable.Creator {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String first = null;
        String second = null;
        int number = 0;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1) {
                first = SafeParcelReader.createString(in, header);
            } else if (id == 2 && kind == 2) {
                second = SafeParcelReader.createString(in, header);
            } else if (id == 2) {
                number = SafeParcelReader.readInt(in, header);
            } else {
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return kind == 2 ? new c5.c_2(first, second) : new c5.d_2(first, number);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 2 ? new c5.c_2[size] : new c5.d_2[size];
    }
}

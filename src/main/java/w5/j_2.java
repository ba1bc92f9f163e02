package w5;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import c7.a_2;
import c7.b_2;

/** Reads a review info back: its pending intent and its no-op flag. */
public final class j_2 implements Parcelable.Creator<a_2> {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public a_2 createFromParcel(Parcel in) {
        PendingIntent pendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        return new b_2(pendingIntent, in.readInt() != 0);
    }

    @Override
    public a_2[] newArray(int size) {
        return new a_2[size];
    }
}

/*
 * Pairs with ReviewInfoBase: createFromParcel reads in the order writeToParcel writes and always
 * returns a ReviewInfoImpl, while newArray returns an array filled with nulls.
 */
package review;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads a review info back: its pending intent and its no-op flag. */
public final class ReviewInfoCreator implements Parcelable.Creator<ReviewInfoBase> {
    public final int kind;

    public ReviewInfoCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ReviewInfoBase createFromParcel(Parcel in) {
        PendingIntent pendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        // Any non-zero int becomes true, matching the 1 or 0 that is written.
        return new ReviewInfoImpl(pendingIntent, in.readInt() != 0);
    }

    @Override
    public ReviewInfoBase[] newArray(int size) {
        return new ReviewInfoBase[size];
    }
}

/*
 * Parcelable base whose writeToParcel stores ReviewInfoImpl's two fields. The CREATOR reads them
 * back in the same fixed order: the pending intent first, then the flag as an int.
 */
package review;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ReviewInfoBase implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Casts this to ReviewInfoImpl, so any other subclass throws ClassCastException; the flag is
     * written as 1 or 0.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(((ReviewInfoImpl) this).pendingIntent, 0);
        out.writeInt(((ReviewInfoImpl) this).isNoOp ? 1 : 0);
    }

    public static final Parcelable.Creator<ReviewInfoBase> CREATOR =
            new ReviewInfoCreator(6);
}

package i5;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Base of the safe-parcelable values. */
public abstract class a_2 extends AbstractSafeParcelable {
}

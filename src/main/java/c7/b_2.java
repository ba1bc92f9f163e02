package c7;

import android.app.PendingIntent;

public final class b_2 extends a_2 {
    public final PendingIntent y;
    public final boolean z;

    public b_2(PendingIntent y, boolean z) {
        // Rejecting null here lets equals, hashCode and toString use y without checks.
        if (y == null)
            throw new NullPointerException("Null pendingIntent");

        this.y = y;
        this.z = z;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof a_2) {
            a_2 other = (a_2) o;
            return ((this.y.equals(((b_2) other).y)))
                    && (this.z == ((b_2) other).z);
        }
        return false;
    }

    public final int hashCode() {
        // 1231 and 1237 match Boolean.hashCode for true and false; since * binds before ^, true
        // gives 1231 ^ ((h ^ 1000003) * 1000003).
        return (true != this.z ? 1237 : 1231)
                ^ (y.hashCode() ^ 1000003)
                * 1000003;
    }

    public final String toString() {
        return "ReviewInfo{pendingIntent="
                + y.toString()
                + ", isNoOp="
                + z
                + "}";
    }
}

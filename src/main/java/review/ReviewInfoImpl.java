/*
 * Value object holding a non-null pending intent and a no-op flag; equality, hashing and text form
 * are all built from these two fields.
 */
package review;

import android.app.PendingIntent;

public final class ReviewInfoImpl extends ReviewInfoBase {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfoImpl(PendingIntent pendingIntent, boolean isNoOp) {
        // Rejecting null here lets equals, hashCode and toString use pendingIntent without checks.
        if (pendingIntent == null)
            throw new NullPointerException("Null pendingIntent");

        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }

    /**
     * Two objects are equal when their pending intents are equal and their flags match; the same
     * reference returns true at once.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ReviewInfoBase) {
            ReviewInfoBase other = (ReviewInfoBase) o;
            return ((this.pendingIntent.equals(((ReviewInfoImpl) other).pendingIntent)))
                    && (this.isNoOp == ((ReviewInfoImpl) other).isNoOp);
        }
        return false;
    }

    /**
     * Both fields that equals compares feed the hash, so equal objects always get equal hashes.
     */
    public final int hashCode() {
        // 1231 and 1237 match Boolean.hashCode for true and false; since * binds before ^, true
        // gives 1231 ^ ((h ^ 1000003) * 1000003).
        return (true != this.isNoOp ? 1237 : 1231)
                ^ (pendingIntent.hashCode() ^ 1000003)
                * 1000003;
    }

    /**
     * For example: ReviewInfo{pendingIntent=<intent's toString>, isNoOp=false}.
     */
    public final String toString() {
        return "ReviewInfo{pendingIntent="
                + pendingIntent.toString()
                + ", isNoOp="
                + isNoOp
                + "}";
    }
}

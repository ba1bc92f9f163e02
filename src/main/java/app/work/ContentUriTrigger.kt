/*
 * Pairs a content URI with a flag for whether changes under that URI also count. Equality and
 * hashing both use the two fields.
 */
package app.work

import android.net.Uri

class ContentUriTrigger constructor(val triggersForDescendants: Boolean, val uri: Uri) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ContentUriTrigger::class.java != other?.javaClass) return false
        val contentUriTrigger = other as ContentUriTrigger
        if (uri != contentUriTrigger.uri) return false
        return (triggersForDescendants == contentUriTrigger.triggersForDescendants)
    }
    /**
     * 1231 and 1237 are Boolean.hashCode's values for true and false.
     */
    override fun hashCode(): Int = 31*uri.hashCode() + if (triggersForDescendants) 1231 else 1237
}

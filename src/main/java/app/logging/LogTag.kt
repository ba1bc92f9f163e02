/*
 * TAG is computed once, through TagLogger.tagFor, when the object is first accessed.
 */
package app.logging

import app.work.TagLogger

/** Log tag of the constraint-tracking worker. */
object LogTag {
    val TAG: String = TagLogger.tagFor("ConstraintTrkngWrkr")
}

/*
 * Callback through which a loaded Typeface is handed to the code that applies it.
 */
package app.typeface;

import android.graphics.Typeface;

/** Applies a loaded typeface. */
public interface TypefaceApplier {
    void applyTypeface(Typeface typeface);
}

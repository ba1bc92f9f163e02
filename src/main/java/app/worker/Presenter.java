package app.worker;

import android.graphics.Typeface;

/** Applies a loaded typeface. */
public interface Presenter {
    void applyTypeface(Typeface typeface);
}

/*
 * Holds one language list row's views, all final and set once by the constructor: the root, the
 * CardView container, the selectedIcon ImageView and the name label.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of single_language_row.
 */
public final class LanguageRowBinding {
    public final ConstraintLayout root;
    public final CardView container;
    public final ImageView selectedIcon;
    public final TextView languageName;

    public LanguageRowBinding(ConstraintLayout root, CardView container, ImageView selectedIcon, TextView languageName) {
        this.root = root;
        this.container = container;
        this.selectedIcon = selectedIcon;
        this.languageName = languageName;
    }
}

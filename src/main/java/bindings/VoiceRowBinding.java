/*
 * Holds one voice list row's views, all final and set once by the constructor: the root, the voice
 * name label and the selectedIcon ImageView.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of single_voice_row.
 */
public final class VoiceRowBinding {
    public final ConstraintLayout root;
    public final TextView voiceName;
    public final ImageView selectedIcon;

    public VoiceRowBinding(ConstraintLayout root, TextView voiceName, ImageView selectedIcon) {
        this.root = root;
        this.voiceName = voiceName;
        this.selectedIcon = selectedIcon;
    }
}

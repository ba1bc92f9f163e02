/*
 * Holds one saved-file row's views: the root, the delete, play and share ImageButtons, and the
 * description and name labels.
 */
package bindings;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of single_file_row.
 */
public final class RecordingRowBinding {
    public final ConstraintLayout root;
    public final ImageButton deleteButton;
    public final ImageButton playButton;
    public final ImageButton shareButton;
    public final TextView fileDescription;
    public final TextView fileName;

    /**
     * The three ImageButton parameters share one type and the two TextView parameters another, so
     * their order must match the field order; a swap still compiles but wires the wrong button or
     * label.
     */
    public RecordingRowBinding(ConstraintLayout root, ImageButton deleteButton, ImageButton playButton,
                               ImageButton shareButton, TextView fileDescription, TextView fileName) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.playButton = playButton;
        this.shareButton = shareButton;
        this.fileDescription = fileDescription;
        this.fileName = fileName;
    }
}

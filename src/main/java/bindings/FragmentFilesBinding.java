/*
 * Mutable holder for the files screen's views, with no constructor: every field stays null until
 * it is assigned, so reading one earlier yields null.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

/**
 * Views of fragment_files, filled in by FilesFragment.onCreateView.
 */
public final class FragmentFilesBinding {
    public ConstraintLayout root;
    public FrameLayout adContainer;
    public AdView adView;
    public ConstraintLayout clEmpty;
    public ImageView imageView;
    public RecyclerView rvFile;
    public TextView textView;
}

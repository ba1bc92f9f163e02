/*
 * Holds the main activity's root CoordinatorLayout and its child views as final fields that the
 * constructor sets once, with the content area nested as a ContentMainBinding in main. The
 * constructor takes sixteen views by position, in field order. Several parameters share a type
 * (ConstraintLayout, ExtendedFloatingActionButton, TextView), so a swapped argument still compiles
 * and binds the wrong view. Adding or reordering a parameter means updating every caller and the
 * matching assignment.
 */
package bindings;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * View binding of activity_main: the root and its views, in the order MainActivity passes them.
 */
public final class ActivityMainBinding {
    public final CoordinatorLayout root;
    /**
     * A ConstraintLayout, not a ProgressBar; the ProgressBar is progressBar.
     */
    public final ConstraintLayout audioSaveProgressBar;
    public final CircleProgressView circleView;
    public final ConstraintLayout constraintLayout;
    public final ExtendedFloatingActionButton flAction;
    public final ExtendedFloatingActionButton flAudioFiles;
    /**
     * A TextView, unlike the two ExtendedFloatingActionButton fields above it.
     */
    public final TextView flSkip;
    public final ImageView ivSubscription;
    /**
     * The content area's own binding, so the nav host container is reached as
     * main.navHostFragmentContentMain.
     */
    public final ContentMainBinding main;
    public final ConstraintLayout progressBarLayout;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final TextView tvCoin;
    public final TextView tvMsg;
    public final TextView tvProgress;
    public final TextView tvWarning;

    public ActivityMainBinding(CoordinatorLayout root, ConstraintLayout audioSaveProgressBar, CircleProgressView circleView,
            ConstraintLayout constraintLayout, ExtendedFloatingActionButton flAction,
            ExtendedFloatingActionButton flAudioFiles, TextView flSkip, ImageView ivSubscription, ContentMainBinding main,
            ConstraintLayout progressBarLayout, ProgressBar progressBar, Toolbar toolbar, TextView tvCoin,
            TextView tvMsg, TextView tvProgress, TextView tvWarning) {
        // Every argument is stored as given, with no null checks, so a missing view fails only
        // when it is used.
        this.root = root;
        this.audioSaveProgressBar = audioSaveProgressBar;
        this.circleView = circleView;
        this.constraintLayout = constraintLayout;
        this.flAction = flAction;
        this.flAudioFiles = flAudioFiles;
        this.flSkip = flSkip;
        this.ivSubscription = ivSubscription;
        this.main = main;
        this.progressBarLayout = progressBarLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tvCoin = tvCoin;
        this.tvMsg = tvMsg;
        this.tvProgress = tvProgress;
        this.tvWarning = tvWarning;
    }
}

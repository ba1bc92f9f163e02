package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * View binding of activity_main: the root and its views, in the order MainActivity passes them.
 */
public final class i80 {
    public final CoordinatorLayout a;
    public final ConstraintLayout b;
    public final CircleProgressView c;
    public final ConstraintLayout d;
    public final ExtendedFloatingActionButton e;
    public final ExtendedFloatingActionButton f;
    public final TextView g;
    public final ImageView h;
    public final u4_2 i;
    public final ConstraintLayout j;
    public final ProgressBar k;
    public final Toolbar l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;

    public i80(CoordinatorLayout root, ConstraintLayout audioSaveProgressBar, CircleProgressView circleView,
            ConstraintLayout constraintLayout, ExtendedFloatingActionButton flAction,
            ExtendedFloatingActionButton flAudioFiles, TextView flSkip, ImageView ivSubscription, u4_2 main,
            ConstraintLayout progressBarLayout, ProgressBar progressBar, Toolbar toolbar, TextView tvCoin,
            TextView tvMsg, TextView tvProgress, TextView tvWarning) {
        this.a = root;
        this.b = audioSaveProgressBar;
        this.c = circleView;
        this.d = constraintLayout;
        this.e = flAction;
        this.f = flAudioFiles;
        this.g = flSkip;
        this.h = ivSubscription;
        this.i = main;
        this.j = progressBarLayout;
        this.k = progressBar;
        this.l = toolbar;
        this.m = tvCoin;
        this.n = tvMsg;
        this.o = tvProgress;
        this.p = tvWarning;
    }
}

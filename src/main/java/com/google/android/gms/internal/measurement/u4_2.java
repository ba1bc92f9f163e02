package com.google.android.gms.internal.measurement;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * View binding of content_main: its root and the nav host container.
 */
public final class u4_2 {
    public final ConstraintLayout a;
    public final FragmentContainerView b;

    public u4_2(ConstraintLayout root, FragmentContainerView navHostFragmentContentMain) {
        this.a = root;
        this.b = navHostFragmentContentMain;
    }
}

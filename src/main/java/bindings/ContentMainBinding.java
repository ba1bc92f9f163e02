/*
 * Holds content_main's root ConstraintLayout and the FragmentContainerView for the nav host, both
 * set once in the constructor; ActivityMainBinding reaches it through main.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * View binding of content_main: its root and the nav host container.
 */
public final class ContentMainBinding {
    public final ConstraintLayout root;
    public final FragmentContainerView navHostFragmentContentMain;

    public ContentMainBinding(ConstraintLayout root, FragmentContainerView navHostFragmentContentMain) {
        this.root = root;
        this.navHostFragmentContentMain = navHostFragmentContentMain;
    }
}

package app.fragments;

import app.fragmentkit.ViolationFragment;
import runtime.KotlinIntrinsics;

/**
 * Base for fragment errors. The fragment field is never null, because a null fragment is rejected
 * during construction.
 */
public abstract class FragmentException extends RuntimeException {
    public final ViolationFragment fragment;

    // Checks the fragment before the superclass constructor runs
    private static String checkFragment(ViolationFragment fragmentState, String str) {
        KotlinIntrinsics.checkNotNullParameter("fragment", fragmentState);
        return str;
    }

    public FragmentException(ViolationFragment fragmentState, String str) {
        super(checkFragment(fragmentState, str));
        this.fragment = fragmentState;
    }
}

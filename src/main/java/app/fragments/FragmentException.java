package app.fragments;

import app.fragmentkit.FragmentState;
import runtime.KotlinIntrinsics;

/**
 * Base for fragment errors. The fragment field is never null, because a null fragment is rejected
 * during construction.
 */
public abstract class FragmentException extends RuntimeException {
    public final FragmentState fragment;

    // Checks the fragment before the superclass constructor runs
    private static String checkFragment(FragmentState fragmentState, String str) {
        KotlinIntrinsics.checkNotNullParameter("fragment", fragmentState);
        return str;
    }

    public FragmentException(FragmentState fragmentState, String str) {
        super(checkFragment(fragmentState, str));
        this.fragment = fragmentState;
    }
}

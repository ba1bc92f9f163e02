/*
 * Abstract base whose constructor passes every fragment through checkFragment before the message
 * reaches RuntimeException. The fragment is then kept in a final field that every subclass shares.
 */
package app.fragments;

import app.fragmentkit.ViolationFragment;
import runtime.KotlinIntrinsics;

public abstract class FragmentException extends RuntimeException {
    public final ViolationFragment fragment;

    // Checks the fragment before the superclass constructor runs
    private static String checkFragment(ViolationFragment fragment, String message) {
        KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
        return message;
    }

    public FragmentException(ViolationFragment fragment, String message) {
        super(checkFragment(fragment, message));
        this.fragment = fragment;
    }
}

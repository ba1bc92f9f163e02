/*
 * A concrete FragmentException that adds nothing beyond the fragment and message.
 */
package app.fragments;

import app.fragmentkit.ViolationFragment;

public final class FragmentLifecycleException extends FragmentException {
    public FragmentLifecycleException(ViolationFragment fragment, String message) {
        super(fragment, message);
    }
}

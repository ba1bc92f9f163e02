package app.fragments;

import app.fragmentkit.FragmentState;

/**
 * Fragment error with a caller-supplied message and no container.
 */
public final class FragmentLifecycleException extends FragmentException {
    public FragmentLifecycleException(FragmentState fragmentState, String str) {
        super(fragmentState, str);
    }
}

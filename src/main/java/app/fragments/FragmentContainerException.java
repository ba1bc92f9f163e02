/*
 * Exception for adding a fragment to an unsuitable container, with the message chosen by kind.
 * Kind 1 means the container is not a FragmentContainerView; any other value means the <fragment>
 * tag case.
 */
package app.fragments;

import android.view.ViewGroup;

import app.fragmentkit.ViolationFragment;
import runtime.KotlinIntrinsics;

public final class FragmentContainerException extends FragmentException {
    public ViewGroup container;

    public FragmentContainerException(ViolationFragment fragment, String message) {
        super(fragment, message);
    }

    // Checks the container before the message is built
    private static String checkedMessage(ViolationFragment fragment, ViewGroup viewGroup) {
        KotlinIntrinsics.checkNotNullParameter("container", viewGroup);
        return "Attempting to add fragment " + fragment + " to container " + viewGroup + " which is not a FragmentContainerView";
    }

    public FragmentContainerException(ViolationFragment state, ViewGroup container, int kind) {
        // Only kind 1 checks the container for null. The two-argument constructor leaves container
        // null.
        super(state, kind != 1 ? "Attempting to use <fragment> tag to add fragment " + state + " to container " + container : checkedMessage(state, container));
        this.container = container;
    }
}

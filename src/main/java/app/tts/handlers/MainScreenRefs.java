/*
 * Groups the main fragment, a MainActivity and the fragment's binding into one object so they can
 * be passed together; all three are fixed at construction.
 */
package app.tts.handlers;

import com.sellefen.tts.views.activites.MainActivity;
import com.sellefen.tts.views.fragments.MainFragment;

import bindings.FragmentMainBinding;

public final class MainScreenRefs {
    public final MainFragment fragment;
    public final MainActivity activity;
    public final FragmentMainBinding binding;

    public MainScreenRefs(MainFragment mainFragment, MainActivity mainActivity, FragmentMainBinding mainBinding) {
        this.fragment = mainFragment;
        this.activity = mainActivity;
        this.binding = mainBinding;
    }
}

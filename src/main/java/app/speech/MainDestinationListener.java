/*
 * Listens for navigation changes and toggles the audio-files floating button: visible on the main
 * fragment, gone on every other destination. If the activity's binding is null, the button cannot
 * be reached and visibility is left as it was.
 */
package app.speech;

import android.os.Bundle;
import android.view.View;

import com.sellefen.tts.R;
import com.sellefen.tts.views.activites.MainActivity;
import bindings.ActivityMainBinding;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class MainDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public MainDestinationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        MainActivity mainActivity = this.activity;
        // Only the destination id is read; the controller and arguments are ignored.
        int id = destination.getId();
        View view = null;
        int visibility;
        // The floating button is only shown on the main fragment
        if (id != R.id.mainFragment) {
            ActivityMainBinding mainBinding = mainActivity.binding;
            if (mainBinding != null) {
                view = (ExtendedFloatingActionButton) mainBinding.flAudioFiles;
            }
            // Returning here skips setVisibility entirely rather than acting on a missing button.
            if (view == null) {
                return;
            }
            // Gone, so the button takes no layout space.
            visibility = View.GONE;
        } else {
            ActivityMainBinding mainBinding = mainActivity.binding;
            if (mainBinding != null) {
                view = (ExtendedFloatingActionButton) mainBinding.flAudioFiles;
            }
            if (view == null) {
                return;
            }
            // VISIBLE restores the button after a previous GONE when navigating back to the main
            // fragment.
            visibility = View.VISIBLE;
        }
        view.setVisibility(visibility);
    }
}

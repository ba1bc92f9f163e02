/*
 * Handles taps on the main screen by action code: 0 and 1 both open BillingActivity, and any other
 * code opens the files screen. Opening files needs write-storage permission below API 33. When it
 * is missing, a StoragePermissionCallback is stored on the activity, pendingPermission is set, and
 * the activity's permission launcher is started, in that order, so the result finds both fields
 * filled.
 */
package app.speech;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.sellefen.tts.R;
import com.sellefen.tts.views.activites.BillingActivity;
import com.sellefen.tts.views.activites.MainActivity;

import app.ads.InterstitialAdManager;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        MainActivity mainActivity = this.activity;
        switch (n) {
            case 0: {
                mainActivity.startActivity(new Intent(mainActivity, BillingActivity.class));
                return;
            }
            case 1: {
                mainActivity.startActivity(new Intent(mainActivity, BillingActivity.class));
                return;
            }
            default: {
                int sdk = Build.VERSION.SDK_INT;
                // 0 is PERMISSION_GRANTED. On API 33 and above the permission is never checked and
                // the files screen opens directly.
                if (sdk >= 33 || ContextCompat.checkSelfPermission(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    InterstitialAdManager interstitialAds = mainActivity.interstitialAds;
                    if (interstitialAds != null) {
                        // The interstitial is shown before navigation. Either step is skipped on
                        // its own if its field is null.
                        interstitialAds.show(mainActivity);
                    }
                    NavController navController = mainActivity.navController;
                    if (navController != null) {
                        // Forward navigation slides right-in/left-out, and going back reverses it.
                        navController.navigate(R.id.action_MainFragment_to_FilesFragment, null,
                                new NavOptions.Builder().setEnterAnim(R.anim.right_in).setExitAnim(R.anim.left_out)
                                .setPopEnterAnim(R.anim.left_in).setPopExitAnim(R.anim.right_out).build());
                    }
                } else {
                    // Storage permission is missing: remember the callback and ask for it
                    mainActivity.permissionCallback = new StoragePermissionCallback(mainActivity, 0);
                    // This repeats the condition that led into the else branch (sdk below 33 and
                    // not granted), so here it holds and launch runs.
                    if (sdk < 33 && ContextCompat.checkSelfPermission(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        mainActivity.pendingPermission = "android.permission.WRITE_EXTERNAL_STORAGE";
                        mainActivity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                }
                return;
            }
        }
    }
}

/*
 * Handles the buttons of a dialog opened from the main fragment, with type choosing the action.
 * Type 0 closes the dialog and opens BillingActivity. Any other type closes it and passes the host
 * activity and its progress overlay to a RewardedAdHelper. If that throws, 2 is added to the
 * "coin" count in the preferences file named after the app.
 */
package app.tts.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.sellefen.tts.R;
import com.sellefen.tts.views.activites.BillingActivity;
import com.sellefen.tts.views.activites.MainActivity;
import com.sellefen.tts.views.fragments.MainFragment;
import bindings.ActivityMainBinding;

import app.ads.RewardedAdHelper;
import runtime.KotlinIntrinsics;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 picks the billing branch; every other value picks the reward branch.
     */
    public final int type;
    public final Dialog dialog;
    public final MainFragment fragment;

    public DialogClickListener(Dialog dialog, MainFragment mainFragment, int type) {
        this.type = type;
        this.dialog = dialog;
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        MainFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter("$dialog", dialog);
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                // Dismissal comes first in both branches, so the dialog closes even if the
                // following step throws.
                dialog.dismiss();
                fragment.startActivity(new Intent(view.getContext(), (Class<?>) BillingActivity.class));
                return;
            default:
                KotlinIntrinsics.checkNotNullParameter("$dialog", dialog);
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                dialog.dismiss();
                try {
                    FragmentActivity activity = fragment.getActivity();
                    // With a host other than MainActivity, or a binding that is still null,
                    // nothing is shown, and no coins are granted because no exception occurs.
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null) {
                        ActivityMainBinding activityBinding = mainActivity.binding;
                        if (activityBinding != null) {
                            RewardedAdHelper progressBarHelper = new RewardedAdHelper(4);
                            FragmentActivity host = fragment.requireActivity();
                            ConstraintLayout progressBar = (ConstraintLayout) activityBinding.progressBarLayout;
                            KotlinIntrinsics.checkNotNullExpressionValue("progressBar", progressBar);
                            progressBarHelper.show(host, progressBar);
                        }
                    }
                    return;
                } catch (Exception e) {
                    // Fallback reward: reads "coin" (0 if absent), adds 2 and writes it back with
                    // apply, which saves asynchronously; for example, 3 becomes 5.
                    Context context = fragment.requireActivity();
                    android.content.SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), 0);
                    KotlinIntrinsics.checkNotNullExpressionValue("getSharedPreferences(...)", sharedPreferences);
                    android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("coin", sharedPreferences.getInt("coin", 0) + 2);
                    editor.apply();
                    return;
                }
        }
    }
}

/*
 * Works both as a Kotlin function and as a LiveData Observer; onChanged forwards to invoke, so the
 * same logic runs either way. Type 0 takes WorkInfo updates for the audio-saving work. It uses
 * StateIndexMap to turn the work state into a branch, then updates the activity's progress panel,
 * skip button, message and save/cancel button. Any other type receives a String and writes it into
 * the input field only when it differs from what is already there.
 */
package app.tts.handlers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import at.grabner.circleprogress.CircleProgressView;

import com.sellefen.tts.R;
import com.sellefen.tts.views.activites.MainActivity;
import com.sellefen.tts.views.fragments.MainFragment;
import bindings.ActivityMainBinding;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import bindings.FragmentMainBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import runtime.KotlinIntrinsics;

/**
 * Type 0 reflects the state of the audio saving work in the activity's controls,
 * any other type copies the given text into the input field when it differs.
 */
public final class MainStateUpdater extends Lambda<Object> implements Function1<Object, Object>, Observer<Object> {
    /**
     * 0 makes this a work-progress observer; other values make it a text observer.
     */
    public final int type;
    public final MainFragment fragment;

    public MainStateUpdater(MainFragment fragment, int type) {
        // Arity 1 for the Lambda base, matching invoke's single argument.
        super(1);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        int progress = 0;
        final MainFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                WorkInfo workInfo = (WorkInfo) value;
                // Updates are dropped while the fragment is detached or its binding is null, so
                // work updates arriving after the view is gone change nothing.
                if (fragment.isAdded() && fragment.binding != null) {
                    WorkInfo.State state = workInfo != null ? workInfo.getState() : null;
                    // A null WorkInfo maps to -1 and matches no branch. With WorkManager's state
                    // order, branches 1 to 4 are RUNNING, SUCCEEDED, FAILED and CANCELLED.
                    // ENQUEUED and BLOCKED map to 0 and do nothing.
                    int branch = state == null ? -1 : StateIndexMap.ordinalMap[state.ordinal()];
                    if (branch != 1) {
                        if (branch != 2) {
                            if (branch != 3) {
                                // On cancellation the progress panel is hidden and the button
                                // label goes back to save.
                                if (branch == 4) {
                                    FragmentActivity activity = fragment.getActivity();
                                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                                    if (mainActivity != null) {
                                        ActivityMainBinding activityBinding = mainActivity.binding;
                                        if (activityBinding != null) {
                                            ConstraintLayout progressPanel = (ConstraintLayout) activityBinding.audioSaveProgressBar;
                                            progressPanel.setVisibility(View.GONE);
                                            ExtendedFloatingActionButton saveButton = (ExtendedFloatingActionButton) activityBinding.flAction;
                                            saveButton.setText(fragment.getString(R.string.save));
                                        }
                                    }
                                }
                            } else {
                                fragment.showSaveError();
                            }
                        } else if (!fragment.saveCompleted) {
                            fragment.saveCompleted = true;
                            fragment.showSaveCompleted();
                        }
                    } else if (fragment.binding != null) {
                        FragmentActivity activity2 = fragment.getActivity();
                        MainActivity mainActivity2 = activity2 instanceof MainActivity ? (MainActivity) activity2 : null;
                        if (mainActivity2 != null) {
                            ActivityMainBinding activityBinding2 = mainActivity2.binding;
                            if (activityBinding2 != null) {
                                TextView skipButton = (TextView) activityBinding2.flSkip;
                                skipButton.setVisibility(View.INVISIBLE);
                                TextView messageText = (TextView) activityBinding2.tvMsg;
                                messageText.setText("Saving audio...");
                                ExtendedFloatingActionButton saveButton2 = (ExtendedFloatingActionButton) activityBinding2.flAction;
                                saveButton2.setText("Cancel");
                                Context context = fragment.getContext();
                                if (context != null) {
                                    saveButton2.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_cancel));
                                }
                            }
                        }
                        // Reads the "progress" key from the work's progress data; a missing or
                        // non-Integer value leaves progress at 0.
                        Object progressValue = workInfo != null ? workInfo.getProgress().getKeyValueMap().get("progress") : null;
                        if (progressValue instanceof Integer) {
                            progress = (Integer) progressValue;
                        }
                        FragmentActivity activity3 = fragment.getActivity();
                        MainActivity mainActivity3 = activity3 instanceof MainActivity ? (MainActivity) activity3 : null;
                        if (mainActivity3 != null) {
                            ActivityMainBinding activityBinding3 = mainActivity3.binding;
                            if (activityBinding3 != null) {
                                ConstraintLayout progressPanel2 = (ConstraintLayout) activityBinding3.audioSaveProgressBar;
                                progressPanel2.setVisibility(View.VISIBLE);
                                CircleProgressView circleProgressView = (CircleProgressView) activityBinding3.circleView;
                                // Show at least 1 so that the progress is visible
                                if (progress < 1) {
                                    progress = 1;
                                }
                                // For example, progress 0 is shown as 1 and progress 42 as 42; no
                                // upper bound is applied.
                                circleProgressView.setValue(progress);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                String text = (String) value;
                FragmentMainBinding mainBinding = fragment.binding;
                // The binding is checked for null before the field is read.
                KotlinIntrinsics.checkNotNull(mainBinding);
                // Compared as strings: field "abc" and value "abc" skip setText. A null value
                // never equals the field text, so it is always written.
                if (!KotlinIntrinsics.areEqual(mainBinding.inputText.getText().toString(), text)) {
                    FragmentMainBinding mainBinding2 = fragment.binding;
                    KotlinIntrinsics.checkNotNull(mainBinding2);
                    mainBinding2.inputText.setText(text);
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final void onChanged(Object value) {
        // The Observer path; the value returned by invoke is dropped.
        invoke(value);
    }
}

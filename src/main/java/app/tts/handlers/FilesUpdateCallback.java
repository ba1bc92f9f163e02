/*
 * Consumes values from the files view model's flows, with type picking which flow an instance
 * serves. Type 0 receives IntentSenderRequest values, and any other type receives Boolean delete
 * results. Null values are skipped, so resetting both flows to null afterwards emits nothing that
 * acts again.
 */
package app.tts.handlers;

import com.sellefen.tts.views.fragments.FilesFragment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import runtime.KotlinIntrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import model.FilesViewModel;

/**
 * Collects the delete state of {@link FilesFragment}.
 *
 * Type 0 launches a pending delete request, any other type removes the
 * selected item once the deletion succeeded. Both reset the view model state.
 */
public final class FilesUpdateCallback implements FlowCollector {
    public final int type;
    public final FilesFragment fragment;

    public FilesUpdateCallback(FilesFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0: {
                // A null launcher skips the launch, but the state is still cleared, so the same
                // request is not handled twice.
                IntentSenderRequest request = (IntentSenderRequest) value;
                if (request != null) {
                    ActivityResultLauncher launcher = this.fragment.deleteRequestLauncher;
                    if (launcher != null) {
                        launcher.launch(request);
                    }
                    FilesViewModel viewModel = this.fragment.viewModel;
                    if (viewModel == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Both flows go back to null together; the null emissions this causes are
                    // skipped by both branches.
                    viewModel.deleteResult.setValue(null);
                    viewModel.pendingRequest.setValue(null);
                }
                return unit;
            }
            default: {
                Boolean deleted = (Boolean) value;
                // A false or null result leaves the list and both flows untouched, so a false
                // result stays in deleteResult until something replaces it.
                if (deleted != null && deleted.booleanValue()) {
                    // Removal comes before the reset of both flows.
                    this.fragment.removeSelectedItem();
                    FilesViewModel viewModel = this.fragment.viewModel;
                    if (viewModel == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.deleteResult.setValue(null);
                    viewModel.pendingRequest.setValue(null);
                }
                return unit;
            }
        }
    }
}

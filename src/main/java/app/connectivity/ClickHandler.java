/*
 * Routes clicks from several screens through one listener type. The kind code fixed at
 * construction picks a branch, and that branch casts target to the type it needs and acts on it:
 * finishing a downloaded app update, clearing text fields, hiding a progress bar, toggling a
 * dropdown or switching password masking. UpdateController builds kind 0 for its restart snackbar
 * action. A kind paired with the wrong target type fails with ClassCastException on the first
 * click.
 */
package app.connectivity;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Set by the creator and never changed; 0 through 5 have their own branches, and every other
     * value takes the password toggle branch.
     */
    public final int kind;
    /**
     * Must be the type that the kind's branch casts to.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                app.connectivity.UpdateController updateController = (app.connectivity.UpdateController) this.target;
                runtime.KotlinIntrinsics.checkNotNullParameter("this$0", updateController);
                // Installs the downloaded update; the app restarts.
                updateController.appUpdateManager.completeUpdate();
                return;
            case 1:
                bindings.ActivityMainBinding activityBinding = (bindings.ActivityMainBinding) this.target;
                runtime.KotlinIntrinsics.checkNotNullParameter("$view", activityBinding);
                activityBinding.audioSaveProgressBar.setVisibility(View.GONE);
                return;
            case 2:
                bindings.FragmentMainBinding mainBinding = (bindings.FragmentMainBinding) this.target;
                runtime.KotlinIntrinsics.checkNotNullParameter("$binding", mainBinding);
                mainBinding.inputText.getText().clear();
                return;
            case 3:
                dialogs.DatePicker picker = (dialogs.DatePicker) this.target;
                int i = dialogs.DatePicker.i1;
                picker.a0();
                throw null;
            case 4:
                views.ClearTextIconDelegate textDelegate = (views.ClearTextIconDelegate) this.target;
                android.widget.EditText editText = textDelegate.editText;
                // With no edit text attached the click does nothing, not even the icon refresh.
                if (editText != null) {
                    android.text.Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    textDelegate.refreshEndIconState();
                    return;
                }
                return;
            case 5:
                ((views.DropdownIconDelegate) this.target).showHideDropdown();
                return;
            default:
                views.PasswordToggleIconDelegate toggleDelegate = (views.PasswordToggleIconDelegate) this.target;
                android.widget.TextView textView = toggleDelegate.editText;
                if (textView != null) {
                    // The cursor position is saved before the swap and put back after it, so
                    // toggling keeps the caret in place; an end of -1, meaning no selection, is
                    // not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    android.widget.TextView textView2 = toggleDelegate.editText;
                    // Any method that is not a password mask, null included, is replaced by the
                    // mask; an existing mask is removed, which shows the text plainly.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod)) {
                        toggleDelegate.editText.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
                    } else {
                        toggleDelegate.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.editText.setSelection(selectionEnd);
                    }
                    toggleDelegate.refreshEndIconState();
                    return;
                }
                return;
        }
    }
}

package dialogs;

/** The confirm dialog, under the name this package's callers use. */
public final class ConfirmDialog extends app.dialogs.ConfirmDialog {
}

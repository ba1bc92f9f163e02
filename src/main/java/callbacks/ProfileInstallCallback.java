/*
 * Two-method callback: onDiagnostic takes no arguments, and onResult carries an integer result
 * code plus an untyped diagnostic object.
 */
package callbacks;

/**
 * The profile-installer diagnostics callback that AppStateHelper implements (nothing installs a
 * profile here, so nothing calls it): onDiagnostic for a diagnostic, onResult
 * for an install result.
 */
public interface ProfileInstallCallback {
    void onDiagnostic();

    void onResult(int resultCode, Object diagnostic);
}

/*
 * The single method takes a primitive boolean, so an answer can never be null.
 */
package permission;

/**
 * Receives the answer to a permission request made through BaseActivity's launcher.
 */
public interface PermissionCallback {
    void onResult(boolean granted);
}

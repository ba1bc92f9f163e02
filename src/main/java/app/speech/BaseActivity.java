/*
 * Base activity that registers one runtime-permission launcher when it is constructed, with the
 * result routed to a PermissionResultCallback built with this activity. Subclasses store the
 * requested permission name and a PermissionCallback in the public fields before calling launch.
 */
package app.speech;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import callbacks.PermissionResultCallback;

import permission.PermissionCallback;

public abstract class BaseActivity extends AppCompatActivity {
    public static final int NO_INDEX;
    /**
     * Permission name passed to permissionLauncher.launch, kept for the matching result.
     */
    public String pendingPermission;
    public PermissionCallback permissionCallback;

    public final ActivityResultLauncher<String> permissionLauncher;

    static {
        NO_INDEX = 0;
    }

    public BaseActivity() {
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        // Registering in the constructor is required because registerForActivityResult must be
        // called before the activity reaches the started state. Calling it later throws instead of
        // returning a launcher.
        permissionLauncher = registerForActivityResult(contract, new PermissionResultCallback(2, this));
    }
}

package app.speech;

import app.runner.RunnerActivity;

import callbacks.Callback;

import contract.RequestContract;

import launcher.ResultLauncher;

import permission.PermissionCallback;

/**
 * Base for activities that ask for a permission through a result launcher created when the
 * activity is constructed.
 */
public abstract class BaseActivity extends RunnerActivity {
    public static final int NO_INDEX;
    /**
     * Permission name passed to viewModel.launch, kept for the matching result.
     */
    public String pendingPermission;
    public PermissionCallback permissionCallback;

    public final ResultLauncher viewModel;

    static {
        NO_INDEX = 0;
    }

    public BaseActivity() {
        RequestContract contract = new RequestContract(0);
        // Created once per instance; MainClickListener launches it with the storage permission
        // name.
        viewModel = registerForResult(new Callback(2, this), contract);
    }
}

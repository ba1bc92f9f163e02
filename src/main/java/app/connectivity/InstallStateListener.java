package app.connectivity;

/**
 * Registered with the update manager by startUpdateFlow, only when the flow type is 0.
 */
public final class InstallStateListener implements a7.a_2 {
    public final app.connectivity.UpdateController manager;

    public InstallStateListener(app.connectivity.UpdateController updateController) {
        this.manager = updateController;
    }
}

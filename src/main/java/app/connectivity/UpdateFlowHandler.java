package app.connectivity;

/**
 * Acts only when the update info's availability is 2. immediate is fixed to true, so only flow
 * type 0 is ever tried and the type 1 branch never runs.
 */
public final class UpdateFlowHandler extends g9.i_2 implements f9.l_2 {
    public final app.connectivity.UpdateController manager;
    public final boolean immediate = true;

    public UpdateFlowHandler(app.connectivity.UpdateController updateController) {
        super(1);
        this.manager = updateController;
    }

    @Override
    public final Object f(Object obj) {
        y6.a_2 updateInfo = (y6.a_2) obj;
        if (updateInfo.a == 2) {
            app.connectivity.UpdateController updateController = this.manager;
            boolean z = this.immediate;
            if (z && updateInfo.a(y6.n_2.a(0)) != null) {
                app.connectivity.UpdateController.startUpdateFlow(updateController, updateInfo, 0);
            } else if (!z && updateInfo.a(y6.n_2.a(1)) != null) {
                app.connectivity.UpdateController.startUpdateFlow(updateController, updateInfo, 1);
            }
        }
        return v8.j_2.a;
    }
}

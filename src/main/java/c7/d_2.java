package c7;

import c1.u_2;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class d_2 extends d7.e_2 {

    public final e_2 B;

    public final u_2 z;

    public final TaskCompletionSource A;

    public d_2(e_2 listener, TaskCompletionSource callback) {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback", 3);

        // Every instance builds its own logger tagged OnRequestInstallCallback; listener and
        // callback are stored unchanged.
        u_2 logger = new u_2("OnRequestInstallCallback");

        this.B = listener;
        this.z = logger;
        this.A = callback;
    }

}

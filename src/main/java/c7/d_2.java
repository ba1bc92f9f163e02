package c7;

import c1.u_2;

import x5.i_2;

public final class d_2 extends d7.e_2 {

    public final e_2 B;

    public final u_2 z;

    public final i_2 A;

    public d_2(e_2 listener, i_2 callback) {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback", 3);

        // Every instance builds its own logger tagged OnRequestInstallCallback; listener and
        // callback are stored unchanged.
        u_2 logger = new u_2("OnRequestInstallCallback");

        this.B = listener;
        this.z = logger;
        this.A = callback;
    }

}

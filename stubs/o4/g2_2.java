// Stand-in for AdMob's initialization task, under the name the app calls: finishes the settings
// manager's initialization on the executor it is given to.
package o4;

import android.content.Context;

public final class g2_2 implements Runnable {
    public final i2 manager;
    public final Context context;
    public final int kind;

    public g2_2(i2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.f(context);
    }
}

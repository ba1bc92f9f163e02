// Stand-in for AdMob's MobileAdsSettingManager (the SDK's initialization state, reached by
// MobileAds.initialize), under the name the app calls: d() = the instance, c(ctx) = connect the
// settings service, f(ctx) = finish initialization. The ad stand-ins answer loads only once c is set.
package o4;

import android.content.Context;

public final class i2 {
    private static final i2 instance = new i2();

    /** Lock for the two flags b (initialization started) and c (initialization finished). */
    public final Object a = new Object();
    public boolean b;
    public boolean c;
    /** Lock held while initializing. */
    public final Object d = new Object();
    /** The settings service (b1_2), once c(ctx) ran. */
    public Object f;
    /** The request configuration (h4.q_2). */
    public Object h = new h4.q_2();

    public static i2 d() {
        return instance;
    }

    public void c(Context context) {
        if (f == null) {
            f = new b1_2();
        }
    }

    public void f(Context context) {
        synchronized (a) {
            b = false;
            c = true;
        }
    }
}

// Stand-in for AdMob's internal logger, under the name the app calls: b = debug, e = error,
// h = warning, under the SDK's "Ads" tag.
package s4;

import android.util.Log;

public final class g_2 {
    private g_2() {
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

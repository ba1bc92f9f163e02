// Stand-in for AdMob's client flags, under the name the app calls: a(ctx) = load the flags,
// S9 = the "initialize on a background thread" flag (off by default).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ji {
    public static final Flag S9 = new Flag(Boolean.FALSE);
    public static boolean loaded;

    private ji() {
    }

    public static void a(Context context) {
        loaded = true;
    }

    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}

// Stand-in for AdMob's initialization switches, under the name the app calls: a = initialize on a
// background thread, b = initialize on the initialization executor; m() = the value. Both off, as
// the stand-in needs no thread to initialize.
package com.google.android.gms.internal.ads;

public final class lj {
    public static final lj a = new lj(Boolean.FALSE);
    public static final lj b = new lj(Boolean.FALSE);

    private final Object value;

    private lj(Object value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}

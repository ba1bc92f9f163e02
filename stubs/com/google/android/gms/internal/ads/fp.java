// Stand-in for AdMob's mediation adapter creator, under the name the app calls: the stand-in has
// no mediation adapters, so it carries nothing.
package com.google.android.gms.internal.ads;

public final class fp {
}

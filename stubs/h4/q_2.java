// Stand-in for AdMob's com.google.android.gms.ads.RequestConfiguration, under the name the app
// calls: a = tag for child-directed treatment, b = tag for under age of consent; -1 = unspecified.
package h4;

public final class q_2 {
    public int a = -1;
    public int b = -1;
}

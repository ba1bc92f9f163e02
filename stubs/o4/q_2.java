// Stand-in for AdMob's client flag registry, under the name the app calls: d.c.a(flag) = the
// flag's value. The stand-in reads no server flags, so a flag has its default value.
package o4;

public final class q_2 {
    public static final q_2 d = new q_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(com.google.android.gms.internal.ads.ji.Flag flag) {
            return flag.defaultValue;
        }
    }
}

// Stand-in for AdMob's initialization listener of the settings manager (o4.i2), under the name the
// app calls.
package o4;

public final class h2 {
    public final i2 manager;

    public h2(i2 manager) {
        this.manager = manager;
    }
}

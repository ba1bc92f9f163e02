// Stand-in for AdMob's RequestConfigurationParcel, under the name the app calls: the request
// configuration (h4.q_2) as sent to the settings service.
package o4;

public final class u2_2 {
    public final int a;
    public final int b;

    public u2_2(h4.q_2 configuration) {
        this.a = configuration.a;
        this.b = configuration.b;
    }
}

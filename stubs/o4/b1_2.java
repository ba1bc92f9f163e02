// Stand-in for AdMob's IMobileAdsSettingManager (the SDK's settings service), under the name the
// app calls: P0 = add the initialization listener, b3 = set the adapter creator, T0 = set the
// request configuration. It runs in this process, so it only keeps what it is given.
package o4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.fp;

public final class b1_2 {
    public h2 listener;
    public fp adapterCreator;
    public u2_2 requestConfiguration;

    public void P0(h2 listener) throws RemoteException {
        this.listener = listener;
    }

    public void b3(fp adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }

    public void T0(u2_2 requestConfiguration) throws RemoteException {
        this.requestConfiguration = requestConfiguration;
    }
}

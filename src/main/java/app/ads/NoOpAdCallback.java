/*
 * A listener whose two overrides have empty bodies, so load failures and ad events are ignored.
 */
package app.ads;

import app.adsdk.AdEventListener;
import app.adsdk.LoadError;

public final class NoOpAdCallback extends AdEventListener {
    @Override // app.adsdk.AdEventListener
    public final void onAdFailedToLoad(LoadError error) {
    }

    @Override // app.adsdk.AdEventListener
    public final void onAdEvent() {
    }
}

package app.ads.overlay.core;

import app.ads.overlay.BannerAdBase;

/** The ad adapter (BannerAdBase) under the name InterstitialManager uses for the adapters' shared state. */
public abstract class AdController extends BannerAdBase {
    private AdController() {
        super(null, null);
    }
}

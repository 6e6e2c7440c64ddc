package app.ads.overlay;

/** Told when a network's full-screen ad has gone (BannerAdBase.setAdCallback). */
public interface AdHiddenListener {
    void onAdHidden();
}

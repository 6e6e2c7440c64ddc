package app.ads.overlay;

/** Banner load state: loaded, failed, and a reload started. */
public interface AdStateListener {
    void onLoaded();

    void onFailed();

    void onStarted();
}

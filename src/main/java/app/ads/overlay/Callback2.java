package app.ads.overlay;

/** Told when a full-screen ad closed, so that a request that waited for it is made again. */
public interface Callback2 {
    void retryPending();
}

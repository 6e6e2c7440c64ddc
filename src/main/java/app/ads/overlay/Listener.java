package app.ads.overlay;

/** Told when a slot's full-screen ad was dismissed. */
public interface Listener {
    void onDismiss();
}

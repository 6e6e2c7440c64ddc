package app.ads.overlay;

/** A full-screen ad came up or went away. */
public interface VisibilityListener {
    void onShow();

    void onHide();
}

/*
 * Runnable that calls onAdClosed on the given banner each time it runs.
 */
package app.ads.overlay;

class ReloadTask2 implements Runnable {
    final BannerAdBase banner;
    ReloadTask2(BannerAdBase banner) {
        this.banner = banner;
    }
    @Override
    public void run() {
        this.banner.onAdClosed();
    }
}

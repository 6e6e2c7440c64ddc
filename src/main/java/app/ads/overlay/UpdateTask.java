/*
 * Runnable that calls onAdHidden3 on the given banner each time it runs.
 */
package app.ads.overlay;

class UpdateTask implements Runnable {
    final BannerAdBase banner;
    UpdateTask(BannerAdBase banner) {
        this.banner = banner;
    }
    @Override
    public void run() {
        this.banner.onAdHidden3();
    }
}

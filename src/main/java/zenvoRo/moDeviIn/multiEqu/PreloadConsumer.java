/*
 * Session consumer that preloads a controller with the shared creaAssignmentMu context and then
 * resets its offset value to zero.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class PreloadConsumer extends NoOpSessionConsumer {
    final boolean reportEnabled;

    PreloadConsumer(final boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    @Override
    public void accept(final BannerAdBase adController) {
        Logger.debug(RobustnessCheck.getTag(), adController.getAdKey() + StringDecoder.decode((byte) -23, new byte[]{}, new byte[]{}));
        adController.preload(creaAssignmentMu.context);
        adController.setOffsetValue(0.0);
        // Only when reportEnabled was set at construction is the controller's key reported to
        // CacheMonitor, and only after the preload has run.
        if (this.reportEnabled) {
            CacheMonitor.reportMessage(adController.getAdKey());
        }
    }
}

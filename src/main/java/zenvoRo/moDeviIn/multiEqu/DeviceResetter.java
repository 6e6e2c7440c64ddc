/*
 * Logs a banner ad's key and posts an event with it. Then it schedules the ad to reload with a
 * timeout of zero seconds. If reporting was switched on when the object was built, it also reports
 * the key.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import zenvoRo.functorPerformance.textClFlush.EventBridge;
import zenvoRo.moDeviIn.resources.crypto.Logger;

class DeviceResetter extends NoOpSessionConsumer {
    /**
     * Set once in the constructor, so a given instance either reports on every call or never does.
     */
    final boolean reportEnabled;

    DeviceResetter(boolean reportEnabled) {

        this.reportEnabled = reportEnabled;
    }

    @Override
    public void accept(BannerAdBase ad) {
        Logger.debug(RobustnessCheck.getTag(), ad.getAdKey() + StringDecoder.decodeHead((byte)-23,
                new byte[]{}, new byte[]{}));
        EventBridge.blockExiGet(
                StringDecoder.decodeHead((byte)-23,
                        new byte[]{}, new byte[]{}),
                ad.getAdKey());
        ad.scheduleReload();
        ad.setTimeoutSeconds(0.0);
        if(reportEnabled){
           CacheMonitor.reportMessage(ad.getAdKey());
        }
    }
}

/*
 * Scans the registered banners once. Each ad that needs a load and is not yet loaded is paused and
 * asked to load from startMs. Every other ad is logged, and the owner's refresh is scheduled at
 * most once per run; if every ad needs loading, no refresh is scheduled.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class ScanTask implements Runnable {

    final AdRefreshManager owner;
    /**
     * startMs goes to both requestLoad and scheduleRefresh, while endMs is passed only to
     * scheduleRefresh, unchanged.
     */
    final long startMs;
    final long endMs;

    ScanTask(AdRefreshManager owner, long startMs, long endMs) {
        this.owner = owner;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public void run() {
        Logger.debug(AdRefreshManager.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x4E));

        boolean scheduled = false;
        for (BannerAdBase ad : AdRegistry.adHandlers.values()) {
            if (ad.needsLoad() && !ad.isLoaded()) {
                ad.setPaused(true);
                ad.requestLoad(startMs);
            } else {
                Logger.debug(AdRefreshManager.TAG, StringDecoder.decode(new byte[]{}, (byte) 0x4E, new byte[]{}) + ad.getAdKey() + StringDecoder.decode(new byte[]{}, (byte) 0x4E, new byte[]{}) + ad.needsLoad() + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x4E) + ad.getLoadStatus() + StringDecoder.decode((byte) 0x4E, new byte[]{}, new byte[]{}));
                // Only the first ad that is not pending a load triggers a refresh
                if (!scheduled) {
                    owner.scheduleRefresh(startMs, endMs);
                    scheduled = true;
                }
            }
        }
    }
}

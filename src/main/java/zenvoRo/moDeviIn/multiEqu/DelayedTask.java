/*
 * Runnable that visits every controller in the shared map. Controllers that are loaded but not
 * ready are paused and stamped with startTime. For the others, their key, status and loaded flag
 * are logged, and the first of them makes the manager schedule a refresh covering startTime to
 * endTime.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class DelayedTask implements Runnable {
    final AdRefreshManager manager;
    final long startTime;
    final long endTime;

    DelayedTask(final AdRefreshManager manager, final long startTime, final long endTime) {
        this.manager = manager;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        Logger.debug(AdRefreshManager.TAG, StringDecoder.decode((byte) 78, new byte[]{}, new byte[]{}));
        boolean scheduled = false;
        for (final BannerAdBase adController : creaAssignmentMu.adControllers.values()) {
            // Both conditions must hold for the pause branch; a controller that is not loaded, or
            // one that is already ready, falls through to the logging branch instead.
            if (adController.isLoaded2() && !adController.isReady()) {
                adController.setPaused(true);
                adController.setPausedAt(this.startTime);
            }
            else {
                Logger.debug(AdRefreshManager.TAG, StringDecoder.decode(new byte[]{}, (byte) 78, new byte[]{}) + adController.getAdKey() + StringDecoder.decode(new byte[]{}, (byte) 78, new byte[]{}) + adController.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 78) + adController.isLoaded2() + StringDecoder.decode((byte) 78, new byte[]{}, new byte[]{}));
                // Only the first controller that is not paused schedules the refresh
                if (!scheduled) {
                    this.manager.scheduleRefresh(this.startTime, this.endTime);
                    scheduled = true;
                }
            }
        }
    }
}

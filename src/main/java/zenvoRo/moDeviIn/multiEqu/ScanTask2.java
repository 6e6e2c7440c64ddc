/*
 * Runs one pass over every registered ad adapter. A dismissed adapter whose ad is not ready is
 * marked waiting and given a delayed show at startTime. The first other adapter is prepared on the
 * current activity, and the scanner's timed task is posted again with the same times. This repost
 * happens only while the shared AppSessionManager.portraitRetryCount stays below 30.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class ScanTask2 implements Runnable {
    final long startTime;
    final long intervalMillis;
    final AppSessionManager scanner;

    ScanTask2(AppSessionManager scanner, long startTime, long intervalMillis) {
        this.scanner = scanner;
        this.startTime = startTime;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void run() {
        Logger.debug(AppSessionManager.TAG, StringDecoder.decodeHead((byte)-11, new byte[]{}, new byte[]{}));
        // Limits each pass to one prepare-and-repost; later adapters are only logged.
        boolean rescheduled = false;
        for (BannerAdBase ad:creaAssignmentMu.adHandlers.values()) {
            // dismissed ads that are not ready yet get a delayed show instead
            if(ad.isDismissed() && !ad.isReadyToShow()){
                ad.setWaitingToShow(true);
                ad.scheduleDelayedShow(startTime);
            }else {
                Logger.debug(AppSessionManager.TAG, StringDecoder.decodeTail(new byte[]{}, (byte)-11, new byte[]{}) + ad.getAdKey());
                if(!rescheduled && AppSessionManager.portraitRetryCount < 30){
                    ad.prepareShow(creaAssignmentMu.currentActivity);
                    scanner.postTimedTask(startTime,intervalMillis);
                    ++AppSessionManager.portraitRetryCount;
                    rescheduled = true;
                }
            }
        }
    }
}

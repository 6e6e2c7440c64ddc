/*
 * Picks at most one banner ad per run and passes it to the session manager's handleTaskResult,
 * with true on the landscape-manifest path and false otherwise. When background sync is on, it
 * skips that choice and asks the shared host, if there is one, to load the next ad. In the ranked
 * modes it walks the ranked video list in order and takes the first entry whose handler passes the
 * state checks, recording a hit on that entry. In every other mode it takes the first handler in
 * the map that is visible (landscape) or hidden (otherwise).
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;
import app.ads.overlay.RankedItem;

import java.util.ArrayList;

import zenvoRo.moDeviIn.resources.crypto.Logger;
import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;
import zenvoRo.passBenefitBit.bandReference.invokeStac.manipulatorBinaryOverloaded;

class DeviceSearchTask implements Runnable {
    final AppSessionManager sessionManager;

    DeviceSearchTask(AppSessionManager manager) {
        sessionManager = manager;
    }

    @Override
    public void run() {
        Logger.debug(AppSessionManager.TAG, StringDecoder.decodeTail(new byte[]{}, (byte)-11, new byte[]{}));
        if(RemoteConfig.isBackgroundSyncOn()){
            Logger.warn(AppSessionManager.TAG, StringDecoder.decodeMid(new byte[]{}, new byte[]{}, (byte)-11));
            if(BannerAdBase.getHost() != null){
                BannerAdBase.getHost().loadNext();
            }
        }else if (creaAssignmentMu.getMode() == AssignState.RANKED || creaAssignmentMu.getMode() == AssignState.RANKED_ALTERNATE) {
            // walk the ranked video ads and hand over the first usable one
            Logger.debug(AppSessionManager.TAG, StringDecoder.decodeTail(new byte[]{}, (byte)-11, new byte[]{}));
            ArrayList<RankedItem> videoAds = creaAssignmentMu.getVideoAds();
            // Index order decides the winner: the earliest entry that qualifies is handed over,
            // and break ends the loop, so at most one hit is recorded per run.
            for (int j = 0; j < videoAds.size(); j++) {
                RankedItem item = videoAds.get(j);
                // An exception for one entry is logged and the loop goes on to the next entry, so
                // one bad handler does not end the search.
                try{
                    // The handler is looked up by the ranked item's name; a name with no handler
                    // gives null, and that entry is passed over by the null checks below.
                    BannerAdBase bannerAd = creaAssignmentMu.adHandlers.get(item.getName());


                    // In landscape an ad must be closed, visible and enabled; otherwise it must be
                    // dismissed, hidden and enabled, and the boolean passed on follows the same
                    // split.
                    if(manipulatorBinaryOverloaded.isManifestLandscape()){
                        if (bannerAd!=null && bannerAd.isClosed()) {

                            if (bannerAd.isVisible() && bannerAd.isEnabled()) {
                                sessionManager.handleTaskResult(bannerAd,true);
                                item.recordHit();
                                break;
                            }
                        }
                    }else {
                        if (bannerAd!=null && bannerAd.isDismissed()) {

                            if (bannerAd.isHidden() && bannerAd.isEnabled()) {
                                sessionManager.handleTaskResult(bannerAd,false);
                                item.recordHit();
                                break;
                            }
                        }
                    }

                }catch (Exception ex){
                    Logger.error(AppSessionManager.TAG,ex.getMessage());
                }
            }

            // Checked after the loop, which does nothing for an empty list, so an empty list only
            // leads to this error log.
            if (videoAds.size() == 0) {
                Logger.error(AppSessionManager.TAG, StringDecoder.decodeHead((byte)-11, new byte[]{}, new byte[]{}));
            }
        }else{
            // Here the order is whatever values() of the handler map yields, so which ad counts as
            // first depends on that map.
            for (BannerAdBase bannerAd:creaAssignmentMu.adHandlers.values()) {
                if(manipulatorBinaryOverloaded.isManifestLandscape()){
                    if (bannerAd!=null && bannerAd.isVisible()){
                        sessionManager.handleTaskResult(bannerAd,true);
                        break;
                    }
                }else{
                    if (bannerAd!=null && bannerAd.isHidden()) {
                        sessionManager.handleTaskResult(bannerAd,false);
                        break;
                    }
                }
            }
        }

    }
}

/*
 * Writes one debug line, then starts a load on every controller in AdRegistry for the activity
 * given at construction, not the registry's current activity. Unlike ConnectionTask, it leaves
 * priorities as they are and never picks or shows an ad.
 */
package zenvoRo.moDeviIn.multiEqu.activitytasks;

import android.app.Activity;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import sdk.mediation.resources.crypto.LogUtil;
import sdk.mediation.manager.AdRegistry;

class ResumeTask implements Runnable {
    final UnlockController owner;
    final Activity activity;

    ResumeTask(UnlockController unlockController, Activity activity) {
        this.owner = unlockController;
        this.activity = activity;
    }

    @Override
    public void run() {
        LogUtil.debug(UnlockController.logTag, StringDecoder.decodeMiddle(new byte[]{}, (byte) 0x14, new byte[]{}));
        for (BannerAdBase ad : AdRegistry.controllers.values()) {
            ad.loadAd(activity);
        }
    }
}

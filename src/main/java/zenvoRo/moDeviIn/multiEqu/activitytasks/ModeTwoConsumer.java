/*
 * Hands each ad it receives to InterstitialManager.trackAndShow, together with the slot, tracking
 * flag, extra text and activity given at construction. It always passes a fixed mode value of 2
 * and the video setting, which RemoteConfig reads afresh on each call.
 */
package zenvoRo.moDeviIn.multiEqu.activitytasks;

import android.app.Activity;

import app.ads.overlay.BannerAdBase;

import sdk.mediation.manager.Options;
import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;

class ModeTwoConsumer extends Options {
    final int slot;
    final boolean trackEvent;
    final String extra;
    final Activity activity;

    ModeTwoConsumer(int slot, boolean trackEvent, String extra, Activity activity) {
        this.slot = slot;
        this.trackEvent = trackEvent;
        this.extra = extra;
        this.activity = activity;
    }

    @Override
    public void accept(BannerAdBase ad) {
        InterstitialManager.trackAndShow(ad, slot, trackEvent, extra, activity, 2, RemoteConfig.isVideoEnabled());
    }
}

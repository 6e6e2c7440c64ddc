package zenvoRo.moDeviIn.multiEqu.activitytasks;

import android.app.Activity;

import app.ads.overlay.BannerAdBase;

import sdk.mediation.manager.Options;
import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;

class ModeSevenConsumer extends Options {
    final int priority;
    final boolean flag;
    final String label;
    final Activity activity;

    ModeSevenConsumer(int i, boolean z, String s, Activity activity) {
        this.priority = i;
        flag = z;
        label = s;
        this.activity = activity;
    }

    @Override
    public void accept(BannerAdBase ad) {
        InterstitialManager.trackAndShow(ad, priority, flag, label, activity, 7, RemoteConfig.isVideoEnabled());
    }
}

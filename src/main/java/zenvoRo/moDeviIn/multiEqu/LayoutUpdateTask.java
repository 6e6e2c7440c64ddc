/*
 * A Runnable that shows one banner channel inside a shared full-screen RelativeLayout on the
 * current activity. It builds the shared layout parameters and the shared container only when they
 * are missing, keeping them as statics in ProgressDriver and BannerAdBase so later tasks reuse
 * them. The container is aligned to the top or the bottom according to ProgressDriver.topAligned.
 * The channel is started and attached only when it is enabled or when the coordinator mode is
 * FORCED.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import priveTro.StringDecoder;

import app.ads.overlay.BannerAdBase;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class LayoutUpdateTask implements Runnable {
    final BannerAdBase channel;

    LayoutUpdateTask(BannerAdBase channel) {
        this.channel = channel;
    }

    @Override
    public void run() {
        // The default parameters are built once, centred horizontally and pinned to the parent's
        // top or bottom; MarginUpdateTask can later replace them with a version that has margins.
        if (ProgressDriver.layoutParams == null) {
            ProgressDriver.layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ProgressDriver.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ProgressDriver.layoutParams.addRule(ProgressDriver.topAligned ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            Logger.debug(ProgressDriver.tag, StringDecoder.decodeFirst(new byte[]{}, new byte[]{}, (byte) 0x39) + ProgressDriver.topAligned);
        }


        if (BannerAdBase.getPrimaryLayout() == null) {
            BannerAdBase.setTopLayout(new RelativeLayout(AdCoordinator.currentActivity));
            // The showing flag lets the container be added as activity content only once; after
            // the flag is set, a newly created container is not added.
            if (!ProgressDriver.showing) {
                ProgressDriver.showing = true;
                AdCoordinator.currentActivity.addContentView(BannerAdBase.getPrimaryLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }


        // Gravity is set again on every run, so a changed topAligned value takes effect on the
        // existing container.
        if (ProgressDriver.topAligned) {
            BannerAdBase.getPrimaryLayout().setGravity(Gravity.TOP);
        } else {
            BannerAdBase.getPrimaryLayout().setGravity(Gravity.BOTTOM);
        }
        Logger.debug(ProgressDriver.tag, channel.getAdKey() + StringDecoder.decodeSecond((byte) 0x39, new byte[]{}, new byte[]{}) + channel.isEnabled());
        if (channel.isEnabled() || AdCoordinator.getMode() == AssignState.FORCED) {
            // 在尝试显示前启动广告渠道
            channel.start(AdCoordinator.currentActivity);

            // If attachContainer throws IllegalStateException, the error is logged and the task
            // goes on, so clearPending still runs whether the attach succeeded or not.
            try {
                Logger.debug(ProgressDriver.tag, channel.getAdKey() + StringDecoder.decodeThird(new byte[]{}, (byte) 0x39, new byte[]{}));
                channel.attachContainer(BannerAdBase.getPrimaryLayout(), ProgressDriver.layoutParams);
            } catch (IllegalStateException e) {
                Logger.error(ProgressDriver.tag, StringDecoder.decodeThird(new byte[]{}, (byte) 0x39, new byte[]{}));
            }

            channel.clearPending();
        }
    }
}

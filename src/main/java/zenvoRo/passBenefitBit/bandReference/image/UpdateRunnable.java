package zenvoRo.passBenefitBit.bandReference.image;

import android.os.Handler;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.common.crypto.LogUtil;
import zenvoRo.moDeviIn.common.crypto.StringUtil;
import zenvoRo.passBenefitBit.bandReference.instAssert;

/** 启动屏广告更新任务 */
class UpdateRunnable implements Runnable {
    final SplashAdView owner;

    UpdateRunnable(SplashAdView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String refreshInterval;
        int interval = 1;
        if (StringUtil.isBlank(refreshInterval = instAssert.stlRegisterRobust(StringDecoder.decode(new byte[]{}, (byte) -110, new byte[]{}), this.owner.activity))) {
            refreshInterval = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -110);
        }
        if (!StringUtil.isBlank(refreshInterval)) {
            try {
                interval = Integer.parseInt(refreshInterval);
            } catch (Exception e) {
                LogUtil.log(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -110), e.getMessage());
            }
            this.owner.currentProgress = this.owner.targetProgress;
            this.owner.updateProgress(interval);
            if (interval != this.owner.targetProgress && this.owner.progressLayout != null && this.owner.slots[3] != null) {
                this.owner.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (UpdateRunnable.this.owner.progressText != null) {
                            UpdateRunnable.this.owner.progressText.setText(UpdateRunnable.this.owner.targetProgress + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102));
                        }
                        if (UpdateRunnable.this.owner.currentProgress >= 100) {
                            if (UpdateRunnable.this.owner.animator != null) {
                                UpdateRunnable.this.owner.animator.removeAllUpdateListeners();
                                UpdateRunnable.this.owner.onProgressComplete();
                                return;
                            }
                            return;
                        }
                        UpdateRunnable.this.owner.animateProgress((int) (UpdateRunnable.this.owner.slots[3].size / 100.0 * UpdateRunnable.this.owner.currentProgress), (int) (UpdateRunnable.this.owner.slots[3].size / 100.0 * UpdateRunnable.this.owner.targetProgress));
                    }
                });
            }
        }
        if (this.owner.targetProgress < 100) {
            Handler handler = this.owner.handler;
            if (handler != null) {
                handler.postDelayed(this.owner.progressRunnable, this.owner.progressDelay);
            }
        }
    }
}

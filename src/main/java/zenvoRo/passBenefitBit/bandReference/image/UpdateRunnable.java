/*
 * Periodic task for a SplashAdView. It reads a refresh value by a decoded key, falls back to a
 * decoded default, parses it as an integer and passes it to the owner's updateProgress. When that
 * value differs from the new progress and the progress views exist, it updates the count text and
 * animates the bar on the UI thread. It dismisses instead once the previous progress is at least
 * 100. It re-posts itself every progressDuration ms while progress stays below 100.
 */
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
        // Stays 1 when the text does not parse as an integer.
        int interval = 1;
        if (StringUtil.isBlank(refreshInterval = instAssert.stlRegisterRobust(StringDecoder.decode(new byte[]{}, (byte) -110, new byte[]{}), this.owner.activity))) {
            refreshInterval = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -110);
        }
        // If both the looked-up and the default value are blank, no update happens, but the task
        // is still rescheduled below.
        if (!StringUtil.isBlank(refreshInterval)) {
            try {
                interval = Integer.parseInt(refreshInterval);
            } catch (Exception e) {
                LogUtil.log(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -110), e.getMessage());
            }
            // The value from before this tick becomes the start point of the bar animation.
            this.owner.lastProgress = this.owner.progress;
            this.owner.updateProgress(interval);
            // slots[3] supplies the bar width used for the pixel positions below.
            if (interval != this.owner.progress && this.owner.progressImage != null && this.owner.slots[3] != null) {
                this.owner.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (UpdateRunnable.this.owner.countText != null) {
                            UpdateRunnable.this.owner.countText.setText(UpdateRunnable.this.owner.progress + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 102));
                        }
                        // Tests the progress from before this tick, not the new value.
                        if (UpdateRunnable.this.owner.lastProgress >= 100) {
                            if (UpdateRunnable.this.owner.progressAnimator != null) {
                                UpdateRunnable.this.owner.progressAnimator.removeAllUpdateListeners();
                                UpdateRunnable.this.owner.dismiss();
                                return;
                            }
                            return;
                        }
                        // Percentages become pixels: with a width of 600, lastProgress 40 and
                        // progress 50 animate from 240 to 300.
                        UpdateRunnable.this.owner.animateProgress((int) (UpdateRunnable.this.owner.slots[3].width / 100.0 * UpdateRunnable.this.owner.lastProgress), (int) (UpdateRunnable.this.owner.slots[3].width / 100.0 * UpdateRunnable.this.owner.progress));
                    }
                });
            }
        }
        // Polling stops once progress reaches 100 or when the owner has no handler.
        if (this.owner.progress < 100) {
            Handler handler = this.owner.handler;
            if (handler != null) {
                handler.postDelayed(this.owner.updateRunnable, this.owner.progressDuration);
            }
        }
    }
}

/*
 * Debounces tilt messages from AccelerometerListener into landscape orientation requests on an
 * activity. It acts only on message 888 with arg2 of 0, and does nothing while reReflection.paused
 * is true. The angle in arg1 selects a candidate bucket, and the bucket's start time resets
 * whenever the bucket changes. Once one landscape bucket has held for more than DEBOUNCE_MS across
 * later messages, the activity's requested orientation is set.
 */
package zenvoRo.passBenefitBit.bandReference.invokeStac;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import zenvoRo.moDeviIn.resources.crypto.LogUtil;
import zenvoRo.passBenefitBit.bandReference.reReflection;

public class OrientationHandler extends Handler {
    private static final int DEBOUNCE_MS = 500;
    private static final int STATE_LANDSCAPE = 1;
    private static final int STATE_NONE = -1;
    private static final int STATE_REVERSE_LANDSCAPE = 0;
    private static final String TAG = "";
    private Activity activity;
    /**
     * Bucket values: 1 for angles 46..134, 0 for 226..314, and -1 for any other angle or after an
     * arg2 of 1.
     */
    private int candidate = -1;
    private long stateSince = 0;

    public OrientationHandler(Activity activity) {
        this.activity = activity;
    }

    // Requests the matching landscape orientation once the same tilt range has held for over 500 ms.
    @Override
    public void handleMessage(Message msg) {
        if (reReflection.paused) {
            return;
        }
        if (msg.what == 888) {
            int rotation = msg.arg1;
            if (msg.arg2 == 0) {
                if (rotation > 45 && rotation < 135) {
                    if (this.candidate != 1) {
                        this.candidate = 1;
                        this.stateSince = System.currentTimeMillis();
                    } else if (System.currentTimeMillis() - this.stateSince > DEBOUNCE_MS) {
                        try {
                            // 8 is ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE; it is
                            // requested again on every later message while the bucket holds.
                            this.activity.setRequestedOrientation(8);
                        } catch (Exception ex) {
                            LogUtil.log(TAG, ex.getMessage());
                        }
                    }
                } else if (rotation <= 225 || rotation >= 315) {
                    // An angle of -1 from a flat device lands here too and clears the candidate.
                    if (this.candidate != -1) {
                        this.candidate = -1;
                        this.stateSince = System.currentTimeMillis();
                    }
                } else if (this.candidate != 0) {
                    this.candidate = 0;
                    this.stateSince = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - this.stateSince > DEBOUNCE_MS) {
                    try {
                        // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
                        this.activity.setRequestedOrientation(0);
                    } catch (Exception ex2) {
                        LogUtil.log(TAG, ex2.getMessage());
                    }
                }
            } else if (this.candidate != -1) {
                this.candidate = -1;
                this.stateSince = System.currentTimeMillis();
            }
        }
        super.handleMessage(msg);
    }
}

/*
 * Runnable that stores an override flag in static state on manipulatorBinaryOverloaded, forwards
 * it as the accelerometer listener's reversed flag, and then calls applyRotationLock with it. When
 * the override is false and the activity requests a landscape orientation, it first saves and logs
 * the display's current rotation.
 */
package zenvoRo.passBenefitBit.bandReference.invokeStac;

import android.app.Activity;
import android.view.WindowManager;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.LogUtil;

class AutoRotateTask implements Runnable {
    final Activity activity;
    final boolean override;

    AutoRotateTask(boolean override, Activity activity) {
        this.override = override;
        this.activity = activity;
    }

    @Override
    public void run() {
        manipulatorBinaryOverloaded.hasSavedOverride = true;
        manipulatorBinaryOverloaded.savedOverride = this.override;
        // The listener may not have been created yet, so forwarding is skipped when it is null.
        if (manipulatorBinaryOverloaded.accelerometerListener != null) {
            manipulatorBinaryOverloaded.accelerometerListener.setReversed(this.override);
        }
        if (!this.override && manipulatorBinaryOverloaded.isLandscape(this.activity.getRequestedOrientation())) {
            manipulatorBinaryOverloaded.lastRotation = ((WindowManager) this.activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 110))).getDefaultDisplay().getRotation();
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 110));
            sb.append(manipulatorBinaryOverloaded.lastRotation);
            LogUtil.log(manipulatorBinaryOverloaded.TAG, sb.toString());
        }
        manipulatorBinaryOverloaded.applyRotationLock(this.override);
    }
}

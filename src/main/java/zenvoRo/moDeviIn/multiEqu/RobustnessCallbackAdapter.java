/*
 * A visibility listener that, when shown, records the current elapsed-realtime time in
 * RobustnessCheck.lastShownMs, logs, and stops the first playable session through
 * SessionController. When hidden, it only logs.
 */
package zenvoRo.moDeviIn.multiEqu;

import priveTro.StringDecoder;

import app.ads.overlay.VisibilityListener;

import sdk.core.resources.crypto.SdkLog;

class RobustnessCallbackAdapter implements VisibilityListener {
    final DeviceInitTask deviceInit;

    RobustnessCallbackAdapter(DeviceInitTask task) {
        this.deviceInit = task;
    }

    @Override
    public void onShow() {
        // elapsedRealtime counts from boot, including deep sleep, and does not follow wall-clock
        // changes, so intervals measured from this value stay monotonic.
        RobustnessCheck.lastShownMs = android.os.SystemClock.elapsedRealtime();
        SdkLog.debug(SessionController.getTag(), StringDecoder.decodeSeedFirst((byte) 0x47,
                new byte[]{},
                new byte[]{}));
        SessionController.stopFirstPlayableSession();
    }

    @Override
    public void onHide() {
        SdkLog.debug(SessionController.getTag(), StringDecoder.decodeSeedFirst((byte) 0x47,
                new byte[]{},
                new byte[]{}));

    }
}

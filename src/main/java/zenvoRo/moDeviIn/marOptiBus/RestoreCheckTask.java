package zenvoRo.moDeviIn.marOptiBus;

import priveTro.StringDecoder;

import app.common.analytics.Analytics;
import app.core.util.crypto.ConnectionChecker;
import zenvoRo.moDeviIn.resources.crypto.Logger;

class RestoreCheckTask implements Runnable {

    final BillingActivity activity;

    RestoreCheckTask(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.restoreRequested) {
            activity.stopHandled = ConnectionChecker.isAppInForeground(activity);
            if (!activity.stopHandled) {
                Analytics.logEvent(StringDecoder.decode((byte) -31,  new byte[]{}, new byte[]{}), null);
            }
            Logger.debug(StringDecoder.decode((byte) -31,  new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{}, (byte) -31) + activity.stopHandled);
        } else {
            Logger.debug(StringDecoder.decode((byte) -31,  new byte[]{}, new byte[]{}), StringDecoder.decode((byte) -31,  new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * If a restore was requested on the host activity, it stores whether the app is in the foreground
 * in stopHandled, logs an analytics event when it is not, and writes a debug log. Otherwise it
 * only writes a debug log.
 */
package zenvoRo.moDeviIn.marOptiBus;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

import priveTro.StringDecoder;

import app.common.analytics.Analytics;
import app.core.util.crypto.ConnectionChecker;
import zenvoRo.moDeviIn.resources.crypto.Logger;

public class RestoreCheckTask implements Runnable {

    final HostActivity activity;

    public RestoreCheckTask(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.restoreRequested) {
            // stopHandled is overwritten on each run where restoreRequested is true and is left as
            // it was otherwise.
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

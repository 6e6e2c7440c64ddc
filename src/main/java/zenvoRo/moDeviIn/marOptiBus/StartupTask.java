/*
 * At startup, it makes a formatted tracking call through AdConfigManager and then decides whether
 * analytics collection is on. If the log directory built for the activity does not exist yet,
 * analytics is enabled. If it exists, analytics is enabled only when SessionState.isRecent()
 * returns true and is disabled otherwise. Each branch writes a debug log. Any Throwable along the
 * way is caught, logged with its message and sent as an analytics event, so the task never passes
 * an error to the thread running it.
 */
package zenvoRo.moDeviIn.marOptiBus;

import dorbeNia.diskPartialBreakpoint.ui.HostActivity;

import priveTro.StringDecoder;

import java.io.File;

import app.common.analytics.Analytics;
import zenvoRo.moDeviIn.resources.crypto.Logger;
import app.feature.session.SessionState;
import zenvoRo.passBenefitBit.bandReference.subscriptPane.AdConfigManager;

public class StartupTask implements Runnable {

    final HostActivity activity;

    public StartupTask(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            AdConfigManager.getInstance().trackFormatted(activity.getApplicationContext(),
                    StringDecoder.decode((byte) -30,  new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{}, (byte) -30));
            // Constructing the File does not touch the disk; only the exists check below reads it,
            // and its result alone picks the branch.
            File file = new File(Logger.buildLogDirectory(activity));
            if (!file.exists()) {
                Logger.debug(StringDecoder.decode((byte) -30,  new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, (byte) -30, new byte[]{}));
                Analytics.setEnabled(activity, true);
                Logger.debug(StringDecoder.decode((byte) -30,  new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{}, (byte) -30));
            } else {
                Logger.debug(StringDecoder.decode((byte) -30,  new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{}, (byte) -30));
                if (SessionState.isRecent()) {
                    Analytics.setEnabled(activity, true);
                    Logger.debug(StringDecoder.decode((byte) -30,  new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, new byte[]{}, (byte) -30));
                } else {
                    Analytics.setEnabled(activity, false);
                    Logger.debug(StringDecoder.decode((byte) -30,  new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, (byte) -30, new byte[]{}));
                }
            }
        } catch (Throwable error) {
            Logger.error(StringDecoder.decode((byte) -30,  new byte[]{}, new byte[]{}), StringDecoder.decode( new byte[]{}, (byte) -30, new byte[]{}) + error.getMessage());
            Analytics.logEvent(StringDecoder.decode( new byte[]{}, new byte[]{}, (byte) -30), StringDecoder.decode( new byte[]{}, (byte) -30, new byte[]{}) + error.getMessage());
        }
    }
}

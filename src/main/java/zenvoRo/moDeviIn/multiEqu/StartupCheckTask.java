/*
 * Picks one of three startup actions and runs it on the main thread, either directly when already
 * there or by posting a task through the current activity's runOnUiThread. When SdkState.flagged
 * is set and a system property equals an expected value, or when no other branch applies, it
 * resumes ProgressFacade.unlockController. When a remote config value parses as true, it asks the
 * FlowManager controller to load ads for the current activity.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;
import android.os.Looper;

import priveTro.StringDecoder;

import dorbeNia.diskPartialBreakpoint.ui.PlatformBridge;

import zenvoRo.passBenefitBit.bandReference.constants.RemoteConfig;
import sdk.platform.config.PropertyReader;

class StartupCheckTask implements Runnable {
    StartupCheckTask() {
    }

    @Override
    public void run() {
        Activity currentActivity = null;
        // Because && short-circuits, the system property is read only when flagged is true.
        if (SdkState.flagged && (StringDecoder.decodeSeedLast(new byte[]{}, new byte[]{}, (byte) 0x50).equals(PropertyReader.getProperty(StringDecoder.decodeSeedLast(new byte[]{}, new byte[]{}, (byte) 0x50))))) {
            currentActivity = PlatformBridge.getCurrentActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ProgressFacade.unlockController.resume();
            } else {
                // Off the main thread the current activity must be non-null, because runOnUiThread
                // is called on it.
                currentActivity.runOnUiThread(new ResetTask(this));
            }
        } else if (Boolean.parseBoolean(RemoteConfig.getStringOrDefault(StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0x50,
                new byte[]{}), StringDecoder.decodeSeedMiddle(new byte[]{}, (byte) 0x50,
                new byte[]{})))) {
            // Boolean.parseBoolean is true only for a case-insensitive "true", so any other text,
            // including null, sends control to the last branch.
            currentActivity = PlatformBridge.getCurrentActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                FlowManager.getController().loadAds(currentActivity, false);
            } else {
                currentActivity.runOnUiThread(new PresentOnUiTask(this, currentActivity));
            }
        } else {
            currentActivity = PlatformBridge.getCurrentActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ProgressFacade.unlockController.resume();
            } else {
                currentActivity.runOnUiThread(new StartupCheckRunnable(this));
            }
        }
    }
}

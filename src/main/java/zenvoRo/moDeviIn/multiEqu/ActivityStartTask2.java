/*
 * A Runnable that, when run, writes a debug line under the AdCoordinator log tag and then passes
 * the activity captured at construction to creaAssignmentMu.onActivityCreated.
 */
package zenvoRo.moDeviIn.multiEqu;

import android.app.Activity;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.Logger;

class ActivityStartTask2 implements Runnable {
    final Activity activity;

    ActivityStartTask2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.debug(AdCoordinator.getLogTag(), StringDecoder.decodeSecond((byte) 0x5E, new byte[]{}, new byte[]{}));
        creaAssignmentMu.onActivityCreated(activity);
    }
}

/*
 * Background loop that records one memory sample row into the shared buffer every 500 ms until
 * logging stops. Each row gets an empty source and a fixed decoded text as its last column.
 */
package zenvoRo.passBenefitBit.bandReference.monitor;

import android.app.Activity;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.resources.crypto.DebugLogger;

class ProcessSampler extends Thread {
    final Activity activity;

    ProcessSampler(Activity activity) {
        this.activity = activity;
    }

    public void run() {
        while (MemoryLogger.isRunning()) {
            try {
                MemoryLogger.recordProcessMemory(activity, "", StringDecoder.decode((byte) 38, new byte[]{},
                new byte[]{}));
                sleep(500);
            } catch (Exception e) {
                // An exception skips that pass's sleep, and the loop goes straight to its next
                // check.
                DebugLogger.error(MemoryLogger.tag, e.getMessage());
            }
        }
    }
}

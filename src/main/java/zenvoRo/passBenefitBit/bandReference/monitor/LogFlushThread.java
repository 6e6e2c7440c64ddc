/*
 * Background loop that runs every 500 ms while logging is on. Each pass joins all buffered memory
 * lines into one string, empties the buffer and writes the text to the log file. It leaves the
 * loop at once when logging is disabled, and ends once the shared running flag turns false.
 */
package zenvoRo.passBenefitBit.bandReference.monitor;

import android.app.Activity;

import zenvoRo.moDeviIn.resources.crypto.DebugLogger;

class LogFlushThread extends Thread {
    final Activity activity;

    LogFlushThread(Activity activity) {
        this.activity = activity;
    }

    public void run() {
        while (MemoryLogger.isRunning()) {
            try {
                if (!MemoryLogger.loggingEnabled)
                    break;
                // the sampler adds its lines holding the same lock
                synchronized (MemoryLogger.class) {
                    if (MemoryLogger.pendingLines != null && MemoryLogger.pendingLines.size() > 0) {
                        String value = "";
                        for (String line : MemoryLogger.pendingLines) {
                            value += line;
                        }

                        // Clearing before writing under the lock means each buffered line is
                        // handed over once; if the write is skipped or fails, those lines are
                        // lost.
                        MemoryLogger.pendingLines.clear();
                        MemoryLogger.writeLog(activity, value);
                    }
                }
                sleep(500);
            } catch (Exception e) {
                DebugLogger.error(MemoryLogger.tag, e.getMessage());
                MemoryLogger.running = true;
            }
        }
    }
}

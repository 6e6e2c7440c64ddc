/*
 * Receives the log entries that AppInfo.dispatchLog forwards, one call per entry.
 */
package app.logging;

public interface LogCallback {
    public void onLog(String tag, Integer level, String message);
}

/*
 * Plain holder for one log call's timestamp, level, tag and message, so the call can be queued.
 */
package zenvoRo.moDeviIn.gp6fxe.crypto;

class LogEntry {
    long timestamp;
    int level;
    String message;
    String tag;
    LogEntry(long timestamp, int level, String tag, String msg) {
        this.timestamp = timestamp;
        this.level = level;
        this.tag = tag;
        this.message = msg;
    }
}

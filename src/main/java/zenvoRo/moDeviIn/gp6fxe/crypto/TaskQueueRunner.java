/*
 * Buffers file-log entries in an unbounded queue and drains them on one daemon thread named
 * file-log. That thread passes each entry to Logger.write in arrival order, and entries enqueued
 * before start() wait in the queue.
 */
package zenvoRo.moDeviIn.gp6fxe.crypto;

import java.util.concurrent.LinkedBlockingQueue;

/** The file log's worker: writes queued entries in order on a thread of its own. */
class TaskQueueRunner implements Runnable {
    private final Logger logger;
    private final LinkedBlockingQueue<LogEntry> entries = new LinkedBlockingQueue<>();
    private volatile boolean running;

    TaskQueueRunner(Logger logger) {
        this.logger = logger;
    }

    boolean isRunning() {
        return running;
    }

    /**
     * Because the method is synchronized and checks running, repeated calls start at most one
     * thread.
     */
    synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        Thread thread = new Thread(this, "file-log");
        thread.setDaemon(true);
        thread.start();
    }

    void enqueue(LogEntry entry) {
        entries.add(entry);
    }

    @Override
    public void run() {
        try {
            while (true) {
                LogEntry e = entries.take();
                logger.write(e.timestamp, e.level, e.tag, e.message);
            }
        } catch (InterruptedException e) {
            // An interrupt during take() ends the loop and clears running, so a later start() can
            // launch a new thread for the entries left in the queue.
            running = false;
        }
    }
}

/*
 * File log sink. log stamps the time and queues a LogEntry on a TaskQueueRunner built around this
 * instance. write then runs an entry through file selection, cleanup, backup, formatting and
 * encryption, and appends it through LogFileWriter. The rotation policy picks file names, and the
 * cleanup filter picks which files in logDir are deleted whenever a new file is opened. The backup
 * policy decides when the current file is archived and reopened. Each line is encrypted with a key
 * hashed from the package name, with plain text as the fallback.
 */
package zenvoRo.moDeviIn.gp6fxe.crypto;

import app.filefilter.BackupPolicy;

import zenvoRo.moDeviIn.gp6fxe.crypto.LogFileBackup;

import priveTro.StringDecoder;

import java.io.File;

import files.filter.Filter;

import zenvoRo.logging.core.format.LogFormatter;
import zenvoRo.logging.core.sink.LogSink;
import zenvoRo.logging.core.sink.file.rotation.RotationPolicy;
import core.common.diagnostics.printer.ErrorReporter;

public class Logger implements LogSink {
    private static final boolean ENABLED = true;
    final String logDir;
    private LogFormatter callback;
    private volatile TaskQueueRunner queue;
    private final RotationPolicy rotation;
    private final Filter fileFilter;
    private LogFileWriter writer;
    private String key = "";
    private final BackupPolicy archiver;
    private static final String STRING_CONSTANT = StringDecoder.decode(new byte[]{}, (byte) -6, new byte[]{});
    Logger(final FileLogBuilder builder) {
        this.logDir = builder.logDir;
        this.rotation = builder.rotation;
        this.archiver = builder.backupPolicy;
        this.fileFilter = builder.cleanupFilter;
        this.callback = builder.callback;
        // The key is computed once, from the package name between two fixed strings, and reused
        // for every line.
        this.key = CryptoHelper.md5Hex(StringDecoder.decode(new byte[]{}, (byte) -6, new byte[]{}) + builder.packageName + StringDecoder.decode((byte) -6, new byte[]{}, new byte[]{}));
        this.writer = new LogFileWriter(this);
        this.queue = new TaskQueueRunner(this);
        // The directory is created up front, and LogFileWriter.open also creates missing parents
        // later.
        this.createLogDir();
    }

    private void createLogDir() {
        File dir = new File(this.logDir);
        if(!dir.exists())
            dir.mkdirs();
    }
    /**
     * Runs only when switching files, before the new one opens. Any file in logDir that the filter
     * accepts is deleted, including ones this logger did not write.
     */
    private void deleteOldLogs() {
        File[] list = new File(this.logDir).listFiles();
        if(null == list){
            return;
        }
        for (File f : list) {
            if (this.fileFilter.accept(f)) {
                f.delete();
            }
        }
    }
    final void write(final long timestamp, final int level, final String tag, final String msg) {
        String filename = this.writer.getFileName();
        boolean isOpen = this.writer.isOpen();
        // A new name is asked for when nothing is open, the file has vanished, or the rotation
        // policy requests it.
        if(filename == null || !isOpen || this.rotation.needsRotation()) {
            String newName = this.rotation.fileNameFor(level, System.currentTimeMillis());
            // A blank name drops the entry and reports the message instead.
            if (newName == null || newName.trim().length() == 0) {
                ErrorReporter.getInstance().report(StringDecoder.decode(new byte[]{}, (byte) -6, new byte[]{}) + msg);
                return;
            }
            // If rotation returns the current name and the file is still open, the existing writer
            // is kept with no cleanup.
            if (!newName.equals(filename) || !isOpen) {
                this.writer.close();
                this.deleteOldLogs();
                if(!this.writer.open(newName)) {
                    return;
                }
                filename = newName;
            }
        }
        File file = this.writer.getFile();
        // Checked on every write. After backup, the same name is reopened, which creates the file
        // again if it no longer exists.
        if(this.archiver.accept(file)) {
            this.writer.close();
            LogFileBackup.backup(file, this.archiver);
            if(!this.writer.open(filename)) {
                return;
            }
        }
        String text = this.callback.format(timestamp, level, tag, msg).toString();
        try {
            // Each line is encrypted on its own, and any exception falls back to writing the
            // formatted text unencrypted.
            writer.write(CryptoUtils.encrypt(key, text));
        } catch (Exception e) {
            writer.write(text);
        }
    }
    @Override
    public void log(int level, String tag, String msg) {
        long timestamp = System.currentTimeMillis();
        // The runner is started on first use instead of in the constructor.
        if (!queue.isRunning()) queue.start();
        queue.enqueue(new LogEntry(timestamp, level, tag, msg));
    }
}

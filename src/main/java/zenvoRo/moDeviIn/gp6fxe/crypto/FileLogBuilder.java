package zenvoRo.moDeviIn.gp6fxe.crypto;

import app.filefilter.BackupPolicy;
import app.filefilter.SizeLimitedBackupPolicy;
import files.filter.Filter;
import files.filter.OlderThanFilter;
import zenvoRo.logging.core.format.LogFormatter;
import zenvoRo.logging.core.sink.file.rotation.DailyRotationPolicy;
import zenvoRo.logging.core.sink.file.rotation.RotationPolicy;

/** Settings of an encrypted file log; {@link #build()} makes the log. */
public class FileLogBuilder {
    static final long DEFAULT_BACKUP_SIZE = 1024 * 1024;
    static final long DEFAULT_MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    final String logDir;
    final String packageName;
    final RotationPolicy rotation;
    final BackupPolicy backupPolicy;
    final Filter cleanupFilter;
    final LogFormatter callback;

    /** A daily file in logDir, backed up past 1 MB, files older than a week deleted. */
    public FileLogBuilder(String logDir, String packageName) {
        this(logDir, packageName, new SizeLimitedBackupPolicy(DEFAULT_BACKUP_SIZE, BackupPolicy.DEFAULT_CODE),
                new OlderThanFilter(DEFAULT_MAX_AGE_MS));
    }

    /** A daily file in logDir; backup decides when the current file is moved aside, cleanup which files go. */
    public FileLogBuilder(String logDir, String packageName, BackupPolicy backup, Filter cleanup) {
        this.logDir = logDir;
        this.packageName = packageName;
        this.rotation = new DailyRotationPolicy();
        this.backupPolicy = backup;
        this.cleanupFilter = cleanup;
        this.callback = LogFormatter.TAB_SEPARATED;
    }

    public Logger build() {
        return new Logger(this);
    }
}

package zenvoRo.moDeviIn.gp6fxe.crypto;

import app.filefilter.BackupPolicy;

import java.io.File;

/** Moves a log file aside under the name its backup policy gives, replacing an older backup. */
class LogFileBackup {
    static boolean backup(File file, BackupPolicy policy) {
        File target = new File(file.getParentFile(), policy.backupName(file.getName(), policy.getCode()));
        if (target.exists()) {
            target.delete();
        }
        return file.renameTo(target);
    }
}

/*
 * Gives backup policies a default name made of the original name, ".bak.", then the code; for
 * example, "log.txt" with code 2 becomes "log.txt.bak.2".
 */
package app.filefilter;

public abstract class AbstractBackupPolicy implements BackupPolicy {

    @Override
    public String backupName(String originalName, int code) {
        return originalName + ".bak" + '.' + code;
    }
}

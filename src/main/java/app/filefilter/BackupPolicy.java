package app.filefilter;

/**
 * Combines the accept rule with backup naming, so one object both selects files and names their
 * backups.
 */
public interface BackupPolicy extends FileAcceptor {

    /**
     * An interface field, so it is implicitly public, static and final.
     */
    int DEFAULT_CODE = 0;
    /**
     * generate backup name for {@param originalName}
     * @param originalName original name
     * @param code code for the the name
     * @return the backup name
     */
    @SuppressWarnings("unused")
    String backupName(String originalName, int code);

    /**
     * @return the code of this backup policy.
     */
    @SuppressWarnings({"unused"})
    int getCode();
}

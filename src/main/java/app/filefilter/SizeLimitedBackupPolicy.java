/*
 * Backup policy that accepts only files strictly longer than a byte limit and reports a fixed
 * code. Both values are set once at construction, and backup names come from the inherited
 * default.
 */
package app.filefilter;

import java.io.File;

public class SizeLimitedBackupPolicy extends AbstractBackupPolicy {
    /**
     * Byte threshold; a file must exceed it to be accepted.
     */
    private long sizeLimit;

    /**
     * Code returned by getCode and usable as the suffix in backupName.
     */
    private int code;

    /**
     * @param sizeLimit files longer than this many bytes are accepted
     */
    @SuppressWarnings({"UnusedDeclaration"})
    public SizeLimitedBackupPolicy(long sizeLimit, int code) {
        this.sizeLimit = sizeLimit;
        this.code = code;
    }

    @Override
    public boolean accept(File file) {
        // The comparison is strict: with a limit of 1024, a 1024-byte file is rejected and a
        // 1025-byte file is accepted. File.length() gives 0 for a missing file, so such a file is
        // rejected whenever the limit is zero or more.
        return file.length() > sizeLimit;
    }

    @Override
    public int getCode() {
        return code;
    }
}

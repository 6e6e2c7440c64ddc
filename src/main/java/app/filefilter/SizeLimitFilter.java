package app.filefilter;

import java.io.File;

/**
 * Same size rule as SizeLimitedBackupPolicy, without backup naming or a code.
 */
@Deprecated
public class SizeLimitFilter implements FileAcceptor {

    private long sizeLimit;

    /**
     * @param sizeLimit files longer than this many bytes are accepted
     */
    @SuppressWarnings({"UnusedDeclaration"})
    public SizeLimitFilter(long sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    @Override
    public boolean accept(File file) {
        // Strictly greater: a file of exactly sizeLimit bytes is rejected. A missing file reports
        // length 0, so it passes only when sizeLimit is negative.
        return file.length() > sizeLimit;
    }
}

/*
 * Accepts files last modified more than a set number of milliseconds ago.
 */
package files.filter;

import java.io.File;

public class OlderThanFilter implements Filter {
    private long maxAgeMillis;

    public OlderThanFilter(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override
    public boolean accept(File file) {
        // Age must strictly exceed the limit; a missing file reports zero, so it counts as old.
        return System.currentTimeMillis() - file.lastModified() > maxAgeMillis;
    }
}

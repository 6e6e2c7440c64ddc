/*
 * Rejects every file unconditionally, so nothing ever passes this test.
 */
package files.filter;

import java.io.File;

public class RejectAllFilter implements Filter {
    @Override
    public boolean accept(File file) { return false; }
}

/*
 * Implements a file acceptor that returns false for every file it is given.
 */
package app.filefilter;

import java.io.File;

public class RejectAllFilter implements FileAcceptor {
    @Override
    public boolean accept(File file) {
        return false;
    }
}

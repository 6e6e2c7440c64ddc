/*
 * Declares a single yes-or-no test that decides whether a given file passes.
 */
package files.filter;

import java.io.File;

public interface Filter {
    boolean accept(File file);
}

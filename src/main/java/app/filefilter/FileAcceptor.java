package app.filefilter;

import java.io.File;

/**
 * Has one abstract method, so a lambda or method reference can implement it.
 */
public interface FileAcceptor {

    /**
     * decides if {@param file} is acceptable
     * @param file file under check
     * @return true if {@param file} is acceptable, otherwise false
     */
    boolean accept(File file);
}

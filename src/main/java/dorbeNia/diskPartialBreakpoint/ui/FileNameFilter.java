package dorbeNia.diskPartialBreakpoint.ui;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts expansion files (name ending in ".obb"). */
class FileNameFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.toLowerCase().endsWith(".obb");
    }
}

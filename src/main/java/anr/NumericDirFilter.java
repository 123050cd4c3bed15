/*
 * Accepts only subdirectories whose name parses as a long. For example, "12345" passes, while
 * "12a" and plain files fail. The isDirectory check runs first.
 */
package anr;

import java.io.File;
import java.io.FilenameFilter;

public final class NumericDirFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        File f = new File(dir, name);

        if (f.isDirectory()) {
            try {
                Long.parseLong(name);
                return true;
            } catch (Throwable e) {
                return false;
            }
        }

        return false;
    }
}

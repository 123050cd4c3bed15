/*
 * Filter whose work is a side effect: each entry that is a directory goes to g_2.b, and no entry
 * is ever accepted.
 */
package app.exitinfo;

import java.io.File;
import java.io.FilenameFilter;

public final class DirDeleteFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String str) {
        File file2 = new File(file, str);
        if (file2.isDirectory()) {
            com.bytedance.crash.util.g_2.b(file2);
        }
        return false;
    }
}

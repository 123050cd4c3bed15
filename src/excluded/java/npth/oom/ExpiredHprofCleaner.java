/*
 * Runnable that reads the hprof directory from the HprofFile singleton. Only when that path exists
 * as a directory does it create FileCleaner.instance if needed and pass the directory to
 * FileCleaner.deleteStaleFiles. Any Throwable is printed and dropped.
 */
package npth.oom;

import java.io.File;

import app.memory.FileCleaner;
import app.memory.HprofFile;

public final class ExpiredHprofCleaner implements Runnable {
    @Override
    public final void run() {
        try {
            // Clean expired hprof files.
            HprofFile hprofFile = HprofFile.getInstance();
            final File dir = hprofFile.dir;
            if (dir != null && dir.exists() && dir.isDirectory()) {
                if (FileCleaner.instance == null) {
                    synchronized (FileCleaner.class) {
                        // Checking again under the lock stops a thread that waited for it from
                        // replacing the instance another thread just created.
                        if (FileCleaner.instance == null) {
                            FileCleaner.instance = new FileCleaner();
                        }
                    }
                }
                FileCleaner.deleteStaleFiles(dir);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

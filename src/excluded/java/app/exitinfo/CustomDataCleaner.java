/*
 * Background task that passes each subdirectory of baseDir/custom_data to g_2.b. Then, at most
 * once while cleanupDone is unset, it keeps the 20 newest two-part-named entries of customDataDir
 * and passes every older one to g_2.b.
 */
package app.exitinfo;

import java.io.File;
import java.util.Arrays;

public final class CustomDataCleaner implements Runnable {
    @Override
    public final void run() {
        try {
            new File(ExitInfoCollector.baseDir, "custom_data").listFiles(new DirDeleteFilter());
        } catch (Throwable unused) {
        }
        if (ExitInfoCollector.customDataDir.exists() && !ExitInfoCollector.cleanupDone) {
            ExitInfoCollector.cleanupDone = true;
            File[] listFiles = ExitInfoCollector.customDataDir.listFiles(new PairNameFilter());
            // With 25 matches sorted oldest first, the loop passes indices 0 to 4 onward.
            if (listFiles != null && listFiles.length > 20) {
                Arrays.sort(listFiles, new LastModifiedComparator());
                for (int i = 0; i < listFiles.length - 20; i++) {
                    com.bytedance.crash.util.g_2.b(listFiles[i]);
                }
            }
        }
    }
}

package app.crashlog;

import android.text.TextUtils;

import app.timing2.EventLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从文件目录中查询 Hot 文件
 */
public final class HotFileLocator implements CardDisplayType {

    public String mProcess;

    public HotFileLocator(String process) {
        mProcess = process;
    }

    /**
     * Returns up to two paths, older first. A non-positive currentTime disables the
     * future-timestamp filter.
     */
    public final List findHotFiles(long currentTime, final String path) {
        List ret = new ArrayList();
        // An empty path or an unreadable directory yields an empty list.
        if (TextUtils.isEmpty(path)) {
            return ret;
        }

        long mostRecentTimestamp = 0L;
        long secondRecentTimestamp = 0L;
        File mostRecentFile = null;
        File secondRecentFile = null;
        try {
            File file = new File(path);
            File[] files = file.listFiles();
            if (files == null) {
                return ret;
            }

            if (mProcess == null) {
                // The process name is resolved lazily on first use and then cached.
                mProcess = com.bytedance.crash.util.a_2.c();
            }
            String process = mProcess;

            // A colon marks a secondary process. Example: "app:push" becomes "app-push", matching
            // file names that use dashes.
            boolean mainProcess = !process.contains(":");
            process = process.contains(":") ? process.replace(":", "-") : process;
            for (File tmpfile : files) {
                String name = tmpfile.getName();
                if (!name.endsWith(".hot")) {
                    continue;
                }

                // Secondary-process files must contain a dash, and main-process files must not.
                if (!mainProcess && !tmpfile.getName().contains("-")) {
                    continue;
                }

                if (mainProcess && tmpfile.getName().contains("-")) {
                    continue;
                }

                if (!name.contains(process)) {
                    continue;
                }

                long hotTimestamp;
                // With four or more segments, the fourth must be all digits. With two or three,
                // the first must be. Otherwise parseLong throws, the scan ends, and the result is
                // empty.
                String[] tmp = name.split("_");
                if (tmp.length >= 4) {
                    hotTimestamp = Long.parseLong(tmp[3]);
                } else if (tmp.length > 1) {
                    hotTimestamp = Long.parseLong(tmp[0]);
                } else {
                    // -1 never beats the initial 0, so undated files are never picked.
                    hotTimestamp = -1;
                }

                if (currentTime > 0 && hotTimestamp > currentTime) {
                    continue;
                }

                // Example: timestamps 100, 300, 200 give most=300 and second=200. Ties with the
                // most recent only go to second.
                if (mostRecentTimestamp < hotTimestamp) {
                    secondRecentFile = mostRecentFile;
                    secondRecentTimestamp = mostRecentTimestamp;

                    mostRecentFile = tmpfile;
                    mostRecentTimestamp = hotTimestamp;
                } else if (secondRecentTimestamp < hotTimestamp) {
                    secondRecentFile = tmpfile;
                    secondRecentTimestamp = hotTimestamp;
                }
            }
            // Empty files are dropped even if they are the newest.
            if (secondRecentFile != null && secondRecentFile.length() > 0) {
                ret.add(secondRecentFile.getAbsolutePath());
            }
            if (mostRecentFile != null && mostRecentFile.length() > 0) {
                ret.add(mostRecentFile.getAbsolutePath());
            }
        } catch (Exception e) {
            // Any failure is logged and not rethrown, and the list is returned.
            EventLog.logException(e);
        }
        return ret;
    }
}

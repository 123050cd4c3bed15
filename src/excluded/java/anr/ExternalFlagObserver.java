/*
 * Watches a path for files closed after writing or moved in. When an event with a non-empty path
 * arrives and ProcessInfo reports this process's pid, it writes an empty-content fingerprint file
 * named by AnrFiles.buildName into config.dir, after creating a from_external_flag marker once.
 */
package anr;

import android.os.FileObserver;
import android.os.Process;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * 监听外部进程写入的ANR指纹
 */
public final class ExternalFlagObserver extends FileObserver {
    public final AnrFiles config;

    public ExternalFlagObserver(AnrFiles anrFiles, String pathname, String list) {
        super(pathname, CLOSE_WRITE | MOVED_TO);
        this.config = anrFiles;
    }

    @Override
    public final void onEvent(int event, String path) {
        if (TextUtils.isEmpty(path)) return;
        if (!TextUtils.isEmpty(null)) return;
        int pid = new ProcessInfo().pid;
        if (pid != Process.myPid())
            return;
        // Named from this pid and the current time, in the format AnrFiles.buildName produces with
        // false.
        File fingerprint = new File(config.dir, AnrFiles.buildName(pid, System.currentTimeMillis(), false));
        File fingerprintType = new File(config.dir, "from_external_flag");
        if (!fingerprintType.exists()) {
            try {
                fingerprintType.createNewFile();
            } catch (IOException ignored) {
            }
        }
        try {
            com.bytedance.crash.util.g_2.h(fingerprint, null, false);
        } catch (IOException e) {
            AbTestSetting.reportException(e);
        }
    }

}

/*
 * Crash callback that writes an hprof heap dump into the HprofFile directory when AnalyseGate is
 * enabled and the crash has a throwable that is not an OutOfMemoryError. It limits how often dumps
 * happen through lastDumpTime on the shared OomDumpState singleton. Each dump is bracketed by
 * npth_dump_begin and npth_dump_end events.
 */
package npth.oom;

import android.os.Debug;

import androidx.annotation.NonNull;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.IOOMCallback;

import java.io.File;

import app.heapdump.DebugLog;
import app.memory.AnalyseGate;
import app.memory.HprofFile;
import memory.api.MemoryApi;
import report.EventReporter;

public final class OomDumpCallback implements IOOMCallback {

    public final OomDumpState state = OomDumpState.InstanceHolder.INSTANCE;

    @Override
    public final void onCrash(
            @NonNull CrashType crashType,
            Throwable throwable,
            Thread thread,
            long requestId
    ) {
        DebugLog.debug("onCrash callback");

        // Dumps the heap for crashes that are not OOMs, at most once a minute.
        if (throwable != null && !(throwable instanceof OutOfMemoryError)) {
            if (AnalyseGate.getInstance().isEnabled()) {
                try {
                    // lastDumpTime starts at 0, so the first eligible crash always dumps. After a
                    // dump at time T, a crash at T+30000 ms is skipped and one at T+60000 ms
                    // dumps.
                    if (System.currentTimeMillis() - state.lastDumpTime >= 60000L) {
                        // The time is recorded before dumping, so a dump that throws still blocks
                        // further attempts for the next minute.
                        state.lastDumpTime = System.currentTimeMillis();
                        EventReporter.logEvent("npth_dump_begin");
                        MemoryApi.getInstance().getConfig().getDumpAndShrinkConfig();
                        File dir = HprofFile.getInstance().dir;
                        File file = new File(dir, "npth.jpg");
                        // Deleting the old file first means a failed dump leaves no earlier file
                        // at this path.
                        if (file.exists()) {
                            file.delete();
                        }
                        Debug.dumpHprofData(file.getAbsolutePath());
                        EventReporter.logEvent("npth_dump_end");
                        DebugLog.debug("onCrash dump finish:" + file.getAbsolutePath());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

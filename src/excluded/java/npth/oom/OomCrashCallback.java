/*
 * Crash callback that logs an onCrash event through EventReporter. It then asks AnalyseGate to
 * analyse the crash's requestId, but only when HprofFile reports no pending dump. The whole body
 * sits in one try, so any Throwable is printed rather than thrown back into the crash path.
 */
package npth.oom;

import androidx.annotation.NonNull;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.IOOMCallback;

import app.memory.AnalyseGate;
import app.memory.HprofFile;
import report.EventReporter;

public final class OomCrashCallback implements IOOMCallback {

    @Override
    public final void onCrash(
            @NonNull CrashType crashType,
            Throwable throwable,
            Thread thread,
            long requestId
    ) {
        try {
            EventReporter.report("onCrash");
            if (!HprofFile.getInstance().hasPendingDump()) {
                AnalyseGate.getInstance().analyse(requestId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runnable that passes each ApplicationExitInfo of its list, in list order, to
 * ExitInfoCollector.handleExitInfo together with the stored monitor. Below API 30 no entry is
 * filtered out. Any throwable, including a list element of another type, stops the loop and leaves
 * the later entries unhandled.
 */
package app.exitinfo;

import android.app.ApplicationExitInfo;
import android.os.Build;

import java.util.List;

public final class ExitInfoProcessor implements Runnable {
    public final List exitInfos;
    public final com.bytedance.crash.monitor.a_2 listener;

    public ExitInfoProcessor(List list, com.bytedance.crash.monitor.a_2 monitor) {
        this.exitInfos = list;
        this.listener = monitor;
    }

    @Override
    public final void run() {
        try {
            for (ApplicationExitInfo applicationExitInfo : (List<ApplicationExitInfo>) this.exitInfos) {
                if (Build.VERSION.SDK_INT >= 30) {
                    int importance = applicationExitInfo.getImportance();
                    // Without the flag, only exits with importance in [0, 300) are handled
                    if (!ExitInfoCollector.importantOnly && !(importance >= 0 && importance < 300)) {
                        continue;
                    }
                }
                ExitInfoCollector.handleExitInfo(this.listener, applicationExitInfo);
            }
        } catch (Throwable unused) {
        }
    }
}

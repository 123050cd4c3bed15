/*
 * Runnable that checks a reporter switch. When EventReporter.isEnabled returns false, it hands a
 * new ExpiredHprofCleaner to BackgroundTasks.runner under the name checkFileExpired. Exceptions
 * are printed, not rethrown.
 */
package npth.oom;

import app.heapdump.BackgroundTasks;
import report.EventReporter;

public final class HprofExpiryCheckTask implements Runnable {

    /**
     * Refers to the same process-wide OomDumpState instance that OomDumpCallback uses.
     */
    public final OomDumpState state = OomDumpState.InstanceHolder.INSTANCE;

    @Override
    public void run() {
        try {
            // Schedules the expired hprof check unless the switch turns it off.
            if (!EventReporter.isEnabled(
                "performance_modules",
                "memory",
                "npth_hprof_close_expired"
            )) {
                BackgroundTasks.runner.execute(new ExpiredHprofCleaner(), "checkFileExpired");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

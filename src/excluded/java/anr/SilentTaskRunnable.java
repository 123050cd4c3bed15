/*
 * Posted 120 s after a silent task's first signal, it takes that task's second count and lets
 * tryFinish decide.
 */
package anr;

public final class SilentTaskRunnable implements Runnable {
    public final AnrTask.SilentAnrTask task;

    public SilentTaskRunnable(AnrTask.SilentAnrTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.pendingCount.decrementAndGet();
        task.tryFinish();
    }
}

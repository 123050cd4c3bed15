/*
 * Schedules TimedTasks as delayed messages on the TimerScheduler's handler thread, making sure
 * that thread is running first.
 */
package app.task;

import android.os.Message;

public final class TimerManager {
    public final TimerScheduler timer;

    //---------------------
    //Inner Classes
    //---------------------

    public static final class Holder {
        public static final TimerManager INSTANCE = new TimerManager();
    }

    public TimerManager() {
        timer = new TimerScheduler();
    }

    /**
     * A negative delay is ignored and nothing is scheduled; a delay of 0 runs the task as soon as
     * the thread is free.
     */
    public final void schedule(final TimedTask<?> task, long delay) {
        if (delay < 0) {
            return;
        }
        timer.ensureThread();
        final int what = task.getWhat();
        // Clearing delayMs makes the task run once unless execute sets a positive delay, because
        // TimerHandler reposts only in that case.
        task.delayMs = 0L;
        final Message message = timer.handler.obtainMessage(what);
        message.obj = task;
        message.what = what;
        timer.handler.sendMessageDelayed(message, delay);
    }
}

/*
 * Lazily started "helios.worker" handler thread with a static handler and executor, started like
 * MonitorThread and under the same MonitorThread.class lock. Its handler has a callback that
 * treats DelayedTask messages as repeating jobs. Each time the task runs, the same object is sent
 * again after delayMillis with the same what.
 */
package com.bytedance.helios.common.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class WorkerThread extends HandlerThread {

    public static volatile WorkerThread instance;
    public static Handler handler;
    public static HandlerExecutor executor;

    public WorkerThread() {
        super("helios.worker", 0);
    }

    public static void ensureStarted() {
        if (instance != null) {
            return;
        }
        synchronized (MonitorThread.class) {
            if (instance != null) {
                return;
            }
            WorkerThread m = new WorkerThread();
            m.start();
            Looper mailLooper = m.getLooper();
            handler = new Handler(mailLooper, WorkerThread::runDelayedTask);
            executor = new HandlerExecutor(handler);
            instance = m;
        }
    }

    /**
     * Starts the thread if needed, so the returned handler is set.
     */
    public static Handler getHandler() {
        ensureStarted();
        return handler;
    }

    /** Runs a posted DelayedTask and posts it again after its delay, until its task is cleared. */
    private static boolean runDelayedTask(android.os.Message msg) {
        // Returning false leaves the message to Handler.handleMessage. Posted Runnables never
        // reach this method, because Handler runs a message's callback first.
        if (!(msg.obj instanceof DelayedTask)) {
            return false;
        }
        DelayedTask delayed = (DelayedTask) msg.obj;
        Runnable task = delayed.task;
        if (task == null) {
            return true;
        }
        task.run();
        // The field is rechecked after the run, so a task that clears itself, or a delay of 0 or
        // less, ends the repetition.
        if (delayed.task != null && delayed.delayMillis > 0) {
            handler.sendMessageDelayed(handler.obtainMessage(msg.what, delayed), delayed.delayMillis);
        }
        return true;
    }

    /** A task repeated every delayMillis; clearing task (or a delay of -1) stops it. */
    public static final class DelayedTask {
        public Runnable task;
        public long delayMillis;

        public DelayedTask(Runnable task, long delayMillis) {
            this.task = task;
            this.delayMillis = delayMillis;
        }
    }
}

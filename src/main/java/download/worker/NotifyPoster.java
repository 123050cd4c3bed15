/*
 * Posts delayed runnables to a dedicated DownloaderNotifyThread. Tasks wait in pending until that
 * thread's looper exists, and are then flushed to its handler. Until notifyThread is started,
 * posts only accumulate.
 */
package download.worker;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class NotifyPoster {

    public final Object lock = new Object();

    public final class PendingTask {

        public final Runnable task;

        public final long delay;

        public PendingTask(Runnable task, long delay) {
            this.task = task;
            this.delay = delay;
        }
    }

    public final Queue<PendingTask> pending = new ConcurrentLinkedQueue<>();

    public final NotifyPoster.NotifyThread notifyThread = new NotifyPoster.NotifyThread();

    public Handler handler;

    public final class NotifyThread extends HandlerThread {

        public NotifyThread() {
            super("DownloaderNotifyThread");
        }

        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();
            Looper looper = this.getLooper();
            // Setting handler under the same lock that postDelayed checks means any task queued
            // before this point is already in pending when the drain loop runs.
            synchronized (lock) {
                handler = new Handler(looper);
            }
            while (!pending.isEmpty()) {
                PendingTask task = pending.poll();
                if (task != null) {
                    handler.postDelayed(task.task, task.delay);
                }
            }
        }
    }

    public final void postDelayed(long delay, Runnable runnable) {
        // The unlocked check is the fast path. It is rechecked under the lock so that no task can
        // be queued after the drain has finished.
        if (handler == null) {
            synchronized (this.lock) {
                if (this.handler == null) {
                    this.pending.add(new PendingTask(runnable, delay));
                    return;
                }
            }
        }
        this.handler.postDelayed(runnable, delay);
    }
}

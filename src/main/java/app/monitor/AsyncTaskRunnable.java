/*
 * Pairs a Runnable with an AsyncTaskType, which getTaskType exposes, and runs it so that failures
 * are reported rather than thrown.
 */
package app.monitor;

import com.bytedance.monitor.util.thread.AsyncTaskType;

public final class AsyncTaskRunnable implements TypedAsyncTask {

    public final Runnable runnable;

    public final AsyncTaskType taskType;

    @Override
    public final void run() {
        // Any Throwable from the wrapped work is caught and reported to the shared
        // AsyncTaskManager under APM_INNER_ERROR_async_task, so it never reaches the executing
        // thread. A null runnable does nothing.
        try {
            Runnable runnable = this.runnable;
            if (runnable != null) {
                runnable.run();
                Object companion = AsyncTaskManager.Companion;
                AsyncTaskManager manager = AsyncTaskManager.Holder.INSTANCE;
            }
        } catch (Throwable th) {
            Object companion = AsyncTaskManager.Companion;
            AsyncTaskManager.Holder.INSTANCE.reportError("APM_INNER_ERROR_async_task", th);
        }
    }

    @Override
    public final AsyncTaskType getTaskType() {
        return taskType;
    }

    public AsyncTaskRunnable(AsyncTaskType type, Runnable runnable, String name) {
        this.taskType = type;
        this.runnable = runnable;
    }
}

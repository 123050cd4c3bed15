/*
 * Exposes one shared wrapper that hands runnables to the AsyncTaskDispatcher as named IO tasks.
 */
package com.bytedance.memory.common;

import com.bytedance.monitor.util.thread.AsyncTaskType;

import lib.common.memory.util.NamedThreadFactory;
import lib.common.monitor.thread.async.AsyncTaskDispatcher;
import lib.common.monitor.thread.async.NamedAsyncTask;

import java.util.concurrent.Executors;

public class MemoryExecutorSupplier {
    static {
        // Runs once when the class loads and builds a one-thread scheduled pool whose threads are
        // named through CheckToDump; no field holds the pool.
        Executors.newScheduledThreadPool(1,
                new NamedThreadFactory("CheckToDump"));
    }

    public static final IAsyncTaskWrapper asyncTaskWrapper =
            new IAsyncTaskWrapper() {
                @Override
                public void execute(Runnable runnable) {
                    // Delegates with the fixed name no-name-MES, so every unnamed task carries
                    // that same label.
                    execute(runnable, "no-name-MES");
                }

                @Override
                public void execute(Runnable runnable, String name) {
                    // Each task is typed IO, whatever work the runnable does.
                    NamedAsyncTask asyncTask = new NamedAsyncTask(name, AsyncTaskType.IO, runnable);
                    AsyncTaskDispatcher.getInstance().post(asyncTask);
                }
            };

    public interface IAsyncTaskWrapper {
        /**
         * Prefer the named overload, since this one gives the task no name of its own.
         */
        @Deprecated
        void execute(Runnable runnable);
        void execute(Runnable runnable, String name);
    }
}

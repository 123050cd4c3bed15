package com.ss.android.common.utility.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * ThreadPool Rejection Handler: runs rejected tasks on a new cached thread pool
 */
public final class CachedThreadPoolRejectionHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        // Each rejection creates a new cached pool, so the rejected task still runs.
        Executors.newCachedThreadPool().execute(runnable);
    }
}

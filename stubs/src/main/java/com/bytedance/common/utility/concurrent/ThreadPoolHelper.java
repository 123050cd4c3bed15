// Stand-in for the common utility SDK's shared thread pool (outside SDK, not served).
package com.bytedance.common.utility.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolHelper {
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    private ThreadPoolHelper() {
    }

    public static void submitRunnable(Runnable runnable) {
        pool.execute(runnable);
    }
}

// Stand-in for the prefetch SDK's process manager (outside SDK, no registry serves it): the callback
// through which a bridge prefetch hands back its response or error, and the storage, network
// handler, worker and cache a business's processes run on.
package com.bytedance.ies.tools.prefetch;

import android.util.LruCache;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public final class ProcessManager {
    public final PrefetchStorage storage;
    public final PrefetchJsbHandler networkHandler;
    public final Executor workerExecutor;
    public final LruCache<String, PrefetchProcess> lruCache;

    public ProcessManager(PrefetchStorage storage, PrefetchJsbHandler networkHandler, Executor workerExecutor, int cacheCapacity) {
        this.storage = storage;
        this.networkHandler = networkHandler;
        this.workerExecutor = workerExecutor;
        this.lruCache = new LruCache<>(cacheCapacity);
    }

    public interface Callback {
        void onError(@NotNull Throwable throwable);

        void onSuccess(@NotNull PrefetchJsbHandler.PrefetchResponse response);
    }
}

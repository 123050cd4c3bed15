/*
 * Starts a dedicated "prefetch_thread" HandlerThread once, when the class is first loaded, and
 * exposes a Handler that posts work onto that thread's looper.
 */
package com.bytedance.lynx.hybrid.prefetch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

public final class PrefetchThreadHolder {
    @NotNull
    public static final Handler prefetchHandler;

    static {
        HandlerThread handlerThread = new HandlerThread("prefetch_thread");
        // Starting comes first because getLooper returns null for a thread that is not yet alive.
        handlerThread.start();
        prefetchHandler = new Handler(handlerThread.getLooper());
        new Handler(Looper.getMainLooper());
    }
}

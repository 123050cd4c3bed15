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

    /**
     * Same double-checked start as MonitorThread, and it locks on MonitorThread.class, so both
     * threads share one lock.
     */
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
            handler = new Handler(mailLooper);
            executor = new HandlerExecutor(handler);
            // Assigned last, so a non-null instance implies handler and executor are already set.
            instance = m;
        }
    }
}

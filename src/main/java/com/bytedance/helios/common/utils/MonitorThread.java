/*
 * Lazily started "helios.monitor" handler thread whose static handler and executor serve all
 * callers. Once the looper is ready, post sends work straight to the handler; before that, tasks
 * wait in pendingTasks tagged with time -1. onLooperPrepared runs on the new thread, sets
 * looperReady and drains the queue onto the handler. Tasks with a negative time are posted at once
 * and the rest at their uptime. An instance's queue is drained only when that instance's own
 * looper prepares.
 */
package com.bytedance.helios.common.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class MonitorThread extends HandlerThread {

    public final ConcurrentLinkedQueue<Pair<Long, Runnable>> pendingTasks = new ConcurrentLinkedQueue<>();
    public volatile boolean looperReady = false;

    public final void post(@NonNull Runnable runnable) {
        if (looperReady) {
            ensureStarted();
            handler.post(runnable);
        } else {
            // Rechecking looperReady under the lock that onLooperPrepared holds while setting it
            // means a task is either queued before the drain begins or posted directly, so none is
            // left behind.
            synchronized (pendingTasks) {
                if (!looperReady) {
                    pendingTasks.add(new Pair<>(-1L, runnable));
                    return;
                }
            }
            ensureStarted();
            handler.post(runnable);
        }
    }

    @Override
    public final void onLooperPrepared() {
        synchronized (pendingTasks) {
            looperReady = true;
        }
        while (!pendingTasks.isEmpty()) {
            final Pair<Long, Runnable> pair = pendingTasks.poll();
            if (pair == null) {
                continue;
            }
            // negative time means post immediately
            if (pair.first < 0) {
                ensureStarted();
                handler.post(pair.second);
            } else {
                ensureStarted();
                handler.postAtTime(pair.second, pair.first);
            }
        }
    }

    public static volatile MonitorThread instance;
    public static Handler handler;
    public static HandlerExecutor executor;

    public static void ensureStarted() {
        if (instance != null) {
            return;
        }
        // getLooper blocks until the new thread's looper exists. handler and executor are written
        // before the volatile instance, so any caller that sees a non-null instance also sees them
        // set.
        synchronized (MonitorThread.class) {
            if (instance != null) {
                return;
            }
            MonitorThread m = new MonitorThread();
            m.start();
            Looper mailLooper = m.getLooper();
            handler = new Handler(mailLooper);
            executor = new HandlerExecutor(handler);
            instance = m;
        }
    }

    public MonitorThread() {
        super("helios.monitor", 0);
    }
}

/*
 * Caches one daemon HandlerThread with its Handler per name in a shared static map, so work posted
 * under one name runs in order on one looper. getOrCreate reuses a live, uninterrupted entry and
 * otherwise tears it down and builds a new one, whose constructor blocks until the looper has run
 * a first message. Work arrives through getHandler, postMessage or postToFallbackThread.
 */
package com.welsato.common.camera.sdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import reporting.CameraStatusReporter;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Wrapper class for a {@link HandlerThread} and interface for {@link Handler} work.
 *
 */
public final class CameraThread {
    /**
     * Guarded by getOrCreate being synchronized on the class, so the check, removal and insertion
     * for a name act as one step.
     */
    public static final ConcurrentHashMap<String, CameraThread> threads = new ConcurrentHashMap<>(4);

    public HandlerThread thread;
    public Handler handler;

    @NonNull
    public static synchronized CameraThread getOrCreate(@NonNull String name) {
        if (threads.containsKey(name)) {
            // Return cached value directly.
            final CameraThread cameraThread = threads.get(name);
            if (cameraThread != null) {
                final HandlerThread handlerThread = cameraThread.thread;
                CameraStatusReporter.LoggerHolder.INSTANCE.d();

                // A dead or interrupted thread is discarded: pending callbacks are dropped, a
                // still-alive thread is told to quit, and the entry is removed so a fresh one
                // replaces it below.
                if (!handlerThread.isAlive() || handlerThread.isInterrupted()) {
                    synchronized (cameraThread) {
                        // clear and interrupt when it isn't alive.
                        if (cameraThread.handler != null) {
                            // 释放掉
                            cameraThread.handler.removeCallbacksAndMessages(null);
                            cameraThread.handler = null;
                        }
                        if (cameraThread.thread.isAlive()){
                            cameraThread.thread.interrupt();
                            cameraThread.thread.quit();
                        }
                        cameraThread.thread = null;
                    }
                } else {
                    // alive and not interrupted!
                    CameraStatusReporter.LoggerHolder.INSTANCE.d();

                    return cameraThread;
                }
            }
            // remove from threads if not alive
            threads.remove(name);
        }

        // create and wait.
        final CameraThread cameraThread = new CameraThread(name);
        threads.put(name, cameraThread);
        return cameraThread;
    }

    public CameraThread(@NonNull String name) {
        thread = new HandlerThread(name);
        thread.setDaemon(true);
        thread.start();
        handler = new Handler(thread.getLooper());
        // sync wait message that this thread is ready.
        final CountDownLatch latch = new CountDownLatch(1);
        // The latch opens only once the looper runs this runnable, so the constructor returns with
        // the queue already running; an interrupt ends the wait early.
        final Runnable countDownRunnable = new CountDownRunnable(latch);
        synchronized (this) {
            if (handler != null) {
                handler.post(countDownRunnable);
            }
        }
        // wait with latch
        try {
            latch.await();
        } catch (InterruptedException ignore) {
        }
    }

    public final void setExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        // set exception handler for the camera thread
        if (thread != null) {
            try {
                thread.setUncaughtExceptionHandler(handler);
            } catch (Exception e) {
                CameraStatusReporter.LoggerHolder.INSTANCE.reportError();
            }
        }
    }

    /**
     * just for fall back mode
     *
     */
    public static void postToFallbackThread(@NonNull Runnable runnable) {
        String threadName = "FallbackCameraThread";
        // All fallback work shares one fixed-name thread and runs in posting order; nothing is
        // posted while its handler is null.
        CameraThread thread = getOrCreate(threadName);
        synchronized (thread) {
            if (thread.handler != null) {
                thread.handler.post(runnable);
            }
        }
    }

    public final synchronized Handler getHandler() {
        return handler;
    }

    public final boolean isUsable() {
        // Besides a running, uninterrupted thread, this requires the thread's uncaught exception
        // handler to be a CameraController.
        return thread != null && thread.isAlive() && !thread.isInterrupted() && thread.getUncaughtExceptionHandler() instanceof CameraController;
    }

    /**
     * Posts the runnable as a message tagged with the given id.
     */
    public final synchronized void postMessage(@NonNull Runnable runnable,@NonNull int msgId) {
        if (handler != null) {
            // Message.obtain with a runnable makes the handler run it as the message callback;
            // msgId goes in what to tag it.
            Message msg = Message.obtain(handler, runnable);
            msg.what = msgId;
            handler.sendMessage(msg);
        }
    }


}

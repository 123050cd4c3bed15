package com.ss.android.common.applog;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Stand-in for the app-log SDK's event thread: one background thread that runs the event tasks
 * handed to it, in the order they come.
 */
public final class TeaThread extends HandlerThread {
    private static TeaThread inst;
    private final Handler handler;

    private TeaThread() {
        super("TeaThread");
        start();
        handler = new Handler(getLooper());
    }

    public static synchronized TeaThread getInst() {
        if (inst == null) {
            inst = new TeaThread();
        }
        return inst;
    }

    public void ensureTeaThreadLite(Runnable task) {
        handler.post(task);
    }
}

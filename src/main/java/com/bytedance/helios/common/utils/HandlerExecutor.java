/*
 * Executor that runs each command by posting it to a given Android Handler, so it runs on that
 * handler's looper thread.
 */
package com.bytedance.helios.common.utils;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(@NonNull Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        // Handler.post returns false when the looper is quitting, and the Executor contract
        // expects a RejectedExecutionException in that case.
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}

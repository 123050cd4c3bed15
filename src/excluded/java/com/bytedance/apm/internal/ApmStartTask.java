/*
 * Runs the APM start sequence, timing it and signalling completion in the main process; any
 * failure stops the task dispatcher.
 */
package com.bytedance.apm.internal;

import com.bytedance.apm.doctor.DoctorManager;
import com.bytedance.apm.util.ThrowableUtils;

import apm.NetApi;

import dispatch.TaskDispatcher;

public final class ApmStartTask implements Runnable {
    public final ApmDelegate delegate;

    public ApmStartTask(ApmDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        try {
            long startNanos = System.nanoTime();

            this.delegate.startInternal();

            if (this.delegate.isMainProcess) {
                // The time taken by startInternal is recorded only for the main process, before
                // onStartDone runs.
                NetApi.startCostNanos = System.nanoTime() - startNanos;
                this.delegate.onStartDone();
            }
        } catch (Throwable e) {
            if (NetApi.isDebug()) {
                e.printStackTrace();
                DoctorManager.getInstance().report("APM_START_ERROR", ThrowableUtils.getLimitedStack(30, e));
            }

            // After a failure the dispatcher is marked not running and both its tasks are
            // cancelled; errors during this shutdown are ignored.
            try {
                TaskDispatcher dispatcher = TaskDispatcher.Holder.INSTANCE;
                dispatcher.running = false;
                dispatcher.cancel(dispatcher.mainTask);
                dispatcher.cancel(dispatcher.backgroundTask);
            } catch (Throwable ignored) {
            }
        }
    }
}

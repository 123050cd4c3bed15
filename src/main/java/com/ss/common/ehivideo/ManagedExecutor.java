/*
 * Adapts ThreadManager's shared background pool to the Executor interface. Each runnable goes to
 * the ThreadPoolExecutor that getValue returns on every call.
 */
package com.ss.common.ehivideo;

import com.ss.android.common.utility.utils.ThreadManager;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class ManagedExecutor implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        ((ThreadPoolExecutor) ThreadManager.getBackgroundExecutor().getValue()).execute(runnable);
    }
}

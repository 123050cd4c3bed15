/*
 * Executor that runs each task synchronously on the calling thread before execute returns.
 */
package com.welsato.common.camera.sdk;

import java.util.concurrent.Executor;

// 伪线程池
public final class SameThreadExecutor implements Executor {
    @Override
    public final void execute(Runnable fn) {
        fn.run();
    }
}

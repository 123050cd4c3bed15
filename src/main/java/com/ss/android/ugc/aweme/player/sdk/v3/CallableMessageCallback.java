/*
 * Handler callback that runs a Callable on the handler's thread and adds the result to a shared
 * list. It then counts down a latch so the waiting thread can read that result.
 */
package com.ss.android.ugc.aweme.player.sdk.v3;

import android.os.Handler;

public final class CallableMessageCallback<T> implements Handler.Callback {
    public final java.util.List<T> list;

    public final java.util.concurrent.Callable<T> callable;

    public final java.util.concurrent.CountDownLatch latch;

    public CallableMessageCallback(java.util.List<T> list, java.util.concurrent.Callable<T> callable, java.util.concurrent.CountDownLatch latch) {
        this.list = list;
        this.callable = callable;
        this.latch = latch;
    }

    @Override
    public final boolean handleMessage(@androidx.annotation.NonNull android.os.Message message) {
        try {
            list.add(callable.call());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even when call() throws, so the waiter is released. In that case the list stays
        // empty.
        latch.countDown();
        return true;
    }
}

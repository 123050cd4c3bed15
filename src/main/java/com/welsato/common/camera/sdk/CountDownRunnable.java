package com.welsato.common.camera.sdk;

import java.util.concurrent.CountDownLatch;

/**
 * Runnable that is used to count down a latch.
 *
 */
public final class CountDownRunnable implements Runnable {
    /**
     * A latch of count 1 is released by the first run; later runs change nothing.
     */
    public final CountDownLatch latch;

    public CountDownRunnable(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void run() {
        latch.countDown();
    }
}

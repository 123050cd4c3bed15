/*
 * When run, releases one count of the preloader's readyLatch, letting threads waiting on it
 * proceed once the count reaches zero.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

public final class CountDownStartTask implements Runnable {

    public final EnginePreloader preloader;

    public CountDownStartTask(EnginePreloader enginePreloader) {
        this.preloader = enginePreloader;
    }

    @Override
    public final void run() {
        this.preloader.readyLatch.countDown();
    }
}

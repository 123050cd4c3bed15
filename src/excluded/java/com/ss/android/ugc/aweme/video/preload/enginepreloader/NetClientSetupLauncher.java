/*
 * Defers network client setup to the background executor. Running this only queues a
 * NetClientConfigTask for the same preloader, so the caller's thread does no settings work.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import executor.AppExecutors;

public final class NetClientSetupLauncher implements Runnable {

    public final EnginePreloader preloader;

    @Override
    public final void run() {
        EnginePreloader enginePreloader = this.preloader;
        int i = EnginePreloader.LOG_FLAG;
        enginePreloader.getClass();
        AppExecutors.backgroundExecutor.execute(new NetClientConfigTask(enginePreloader));
    }

    public NetClientSetupLauncher(EnginePreloader enginePreloader) {
        this.preloader = enginePreloader;
    }
}

/*
 * Enum singleton that owns a single-thread executor built with ThreadFactoryImpl; post() queues
 * runnables on it, and init() queues an InitTask through post().
 */
package com.ss.android.ugc.aweme.ttkvideoplayer.dispatcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum MsgDispatcher {
    INS;
    
    private final ExecutorService service;

    MsgDispatcher() {
        // With one worker thread, posted tasks run one at a time in the order they were posted.
        this.service = Executors.newSingleThreadExecutor(new ThreadFactoryImpl());
    }

    private void prepareExecutor() {
        post(new InitTask());
    }

    /**
     * Every call queues another InitTask, so calling init() repeatedly runs
     * ZalraVoStateHolder.init() again.
     */
    public void init() {
        prepareExecutor();
    }

    public void post(Runnable runnable) {
        this.service.execute(runnable);
    }
}

/*
 * Thread factory for MsgDispatcher's executor that names every thread it creates
 * TTKStrategyCenter, which makes the thread easy to identify.
 */
package com.ss.android.ugc.aweme.ttkvideoplayer.dispatcher;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryImpl implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "TTKStrategyCenter");
    }
}

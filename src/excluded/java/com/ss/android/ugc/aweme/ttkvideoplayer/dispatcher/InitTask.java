/*
 * Runnable that calls ZalraVoStateHolder.init(); MsgDispatcher queues it on its single worker
 * thread.
 */
package com.ss.android.ugc.aweme.ttkvideoplayer.dispatcher;

import zalravo.ZalraVoStateHolder;

public final class InitTask implements Runnable {
    @Override
    public final void run() {
        ZalraVoStateHolder.init();
    }
}

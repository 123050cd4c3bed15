/*
 * Runnable posted when an activity is destroyed; it sends out cached events in one of two ways,
 * chosen by the merge cache size setting.
 */
package com.ss.android.ugc.aweme.simreporterdt.merge;

import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;

public final class ReportOnDestroyTask implements Runnable {
    public final BelnoTiaLifecycleCallbacks callbacks;

    public ReportOnDestroyTask(BelnoTiaLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        // 把事件批量上报
        BelnoTiaLifecycleCallbacks lifecycleCallbacks = callbacks;
        // A positive size flushes every pending key at once; zero or less flushes just one
        // restored session key and one queued key.
        if (PlayerSettingCenter.getSimMergeCacheSize() > 0) {
            lifecycleCallbacks.reporter.flushPendingEvents();
        } else {
            SimMergeReporter.getInstance().flushOneSessionEvent();
            SimMergeReporter.getInstance().flushOneQueuedEvent();
        }
    }
}

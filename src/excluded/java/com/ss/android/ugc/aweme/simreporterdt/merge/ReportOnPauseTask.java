/*
 * Runnable posted when an activity pauses. With a positive merge cache size it flushes every
 * pending event. Otherwise it flushes one restored session and then hands each non-empty cached
 * one-play and play-session event to the manager, which queues the key and writes the JSON text to
 * a persistence store.
 */
package com.ss.android.ugc.aweme.simreporterdt.merge;

import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;

import org.json.JSONObject;

public final class ReportOnPauseTask implements Runnable {
    public final BelnoTiaLifecycleCallbacks callbacks;

    public ReportOnPauseTask(BelnoTiaLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        BelnoTiaLifecycleCallbacks lifecycleCallbacks = callbacks;
        if (PlayerSettingCenter.getSimMergeCacheSize() > 0) {
            lifecycleCallbacks.reporter.flushPendingEvents();
        } else {
            SimMergeReporter.getInstance().flushOneSessionEvent();
            final SimMergeAntiLostManager simMergeAntiLostManager = SimMergeReporter.antiLostManager;
            int size = simMergeAntiLostManager.onePlayEventCache.size();
            int size1 = simMergeAntiLostManager.playSessionEventCache.size();

            // 把缓存中的事件交给持久化服务保存
            for (String oneKey : simMergeAntiLostManager.onePlayEventCache.keySet()) {
                JSONObject data = simMergeAntiLostManager.onePlayEventCache.get(oneKey);
                // Entries that are null or have no fields are skipped, so an empty object is never
                // handed to the store.
                if (data != null && data.length() != 0) {
                    simMergeAntiLostManager.reportEvent(SimMergeAntiLostManager.EventName.OnePlay, oneKey, data.toString());
                }
            }

            // Play-session events are saved under their own event name, which the restore in
            // SimMergeReporter uses to put each one back into the matching cache.
            for (String oneKey : simMergeAntiLostManager.playSessionEventCache.keySet()) {
                JSONObject data = simMergeAntiLostManager.playSessionEventCache.get(oneKey);
                if (data != null && data.length() != 0) {
                    simMergeAntiLostManager.reportEvent(SimMergeAntiLostManager.EventName.PlaySessionEvents, oneKey, data.toString());
                }
            }
        }
    }
}

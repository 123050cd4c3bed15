/*
 * Carries one batch of preload models and its options to the outer preloader's addPreloadTasks
 * when run. If adding throws, the failure is reported to the ensure hook and recorded in
 * PlayerCache as an add_error status under the report key.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import java.util.List;

import executor.AppExecutors;
import playercache.PlayerCache;

public final class PreloadCommitTask implements Runnable {

    public final EnginePreloader$PreloadCommitter committer;

    public final List models;

    public final boolean force;

    public final boolean cancelPrevious;

    public final String scene;

    public final String reportKey;

    @Override
    public final void run() {
        try {
            this.committer.this$0.addPreloadTasks(this.models, this.force, this.cancelPrevious, this.scene);
        } catch (Exception e) {
            AppExecutors.getEnsure().ensureNotReachHere();
            // The reportKey is read only here, to tag the failed batch.
            PlayerCache.instance.putStatus(this.reportKey, "add_error");
        }
    }

    public PreloadCommitTask(EnginePreloader$PreloadCommitter committer, List list, boolean z, boolean z2, String str, String str2) {
        this.committer = committer;
        this.models = list;
        this.force = z;
        this.cancelPrevious = z2;
        this.scene = str;
        this.reportKey = str2;
    }
}

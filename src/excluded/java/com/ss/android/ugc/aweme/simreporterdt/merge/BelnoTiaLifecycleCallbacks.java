/*
 * Listens to activity lifecycle events so that cached playback events get sent or saved whenever
 * an activity pauses or is destroyed. Each of those two callbacks posts a task to the shared
 * executor and hands it this object, through which the task reaches the reporter; the other
 * callbacks are empty.
 */
package com.ss.android.ugc.aweme.simreporterdt.merge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import playerenv.AppExecutors;

public final class BelnoTiaLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Reporter that registered this listener; the posted pause and destroy tasks flush through it.
     */
    public final SimMergeReporter reporter;

    public BelnoTiaLifecycleCallbacks(SimMergeReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        AppExecutors.getExecutor().execute(new ReportOnPauseTask(this));
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        AppExecutors.getExecutor().execute(new ReportOnDestroyTask(this));
    }

    // 需要的回调，但是不做任何业务
    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {}

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {}
}

/*
 * Schedules report work from Activity lifecycle events on the AppExecutors executor. Each
 * destroyed Activity queues a ReportEnqueueTask, and a pause or stop queues a ReportFlushTask. The
 * onActivityPausedScrollFlush setting decides which of the two triggers the flush, so for a given
 * setting value only one of them does. The other callbacks do nothing.
 */
package renmezo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;

import threading.AppExecutors;

public final class ReportLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        AppExecutors.getExecutor().execute(new ReportEnqueueTask());
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        // When the setting is off, the flush happens on pause and the stop handler skips it.
        if (!((Boolean) PlayerSettingCenter.onActivityPausedScrollFlush.getValue()).booleanValue()) {
            AppExecutors.getExecutor().execute(new ReportFlushTask());
        }
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        // When the setting is on, the flush moves to stop and the pause handler skips it.
        if (((Boolean) PlayerSettingCenter.onActivityPausedScrollFlush.getValue()).booleanValue()) {
            AppExecutors.getExecutor().execute(new ReportFlushTask());
        }
    }
}

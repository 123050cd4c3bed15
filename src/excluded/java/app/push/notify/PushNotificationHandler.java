/*
 * Pushes the current push-enabled state to the server through a PushStatusSyncTask. Without a
 * network it clears the uploaded flag instead, so the next status report run refreshes again.
 */
package app.push.notify;

import android.content.Context;
import android.os.Looper;

import app.push.api.PushService;
import app.push.api.PushStatusHandler;
import app.settings2.SettingsRegistry;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.concurrent.TaskExecutor;
import com.bytedance.push.PushSupport;
import com.bytedance.push.settings.LocalFrequencySettings;

public final class PushNotificationHandler implements PushStatusHandler {

    /**
     * Always a PushSupport, since the constructor accepts only that type;
     * NotificationStatusReporter relies on this when it casts to reach the event sender.
     */
    public final PushService pushService;

    public PushNotificationHandler(PushSupport pushService) {
        this.pushService = pushService;
    }

    public final void refreshPush(Context context, boolean pushEnable) {

        LocalFrequencySettings frequencySettings = SettingsRegistry.getSettings(context,
                LocalFrequencySettings.class
        );
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // Marking the status as not uploaded makes NotificationStatusReporter refresh
            // unconditionally next time.
            frequencySettings.setStatusUploaded(false);
        } else {
            PushStatusSyncTask runnable =
                    new PushStatusSyncTask(context, pushService, pushEnable);
            // keep the main thread free; otherwise run on the calling thread
            if (Looper.getMainLooper() == Looper.myLooper()) {
                TaskExecutor.submitRunnable(runnable);
            } else {
                runnable.run();
            }
        }
    }
}

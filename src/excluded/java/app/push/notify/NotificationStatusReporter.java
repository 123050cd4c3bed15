/*
 * Runs a periodic report of notification status and refreshes push registration when needed. It
 * checks whether the upload interval has passed since the last upload and whether the status has
 * already been uploaded. When the interval has not passed and the status was uploaded, it
 * refreshes through PushNotificationHandler.refreshPush only if ChannelCreator reports a
 * permission or channel change; otherwise it always refreshes. It then sends an event holding the
 * in-app push switch state and the system permission state.
 */
package app.push.notify;

import android.content.Context;

import app.settings2.SettingsRegistry;
import app.utils.SystemUtils2;

import com.bytedance.push.PushSupport;
import com.bytedance.push.settings.LocalFrequencySettings;
import com.bytedance.push.settings.PushOnlineSettings;
import com.ss.android.pushmanager.setting.PushSetting;

import model.Threshold;

import org.json.JSONObject;

public final class NotificationStatusReporter implements Runnable {
  public final PushNotificationHandler pushManager;
  public final Context context;

  public NotificationStatusReporter(PushNotificationHandler pushManager, Context context) {
    this.pushManager = pushManager;
    this.context = context;
  }

  @Override public final void run() {

    PushSetting.getInstance().getClass();
    // In-app push switch state, used both for the refresh and for the "in_status" field.
    boolean enabled = PushSetting.isPushEnabled();

    LocalFrequencySettings frequencySettings = SettingsRegistry.getSettings(this.context, LocalFrequencySettings.class);
    PushOnlineSettings onlineSettings = SettingsRegistry.getSettings(this.context, PushOnlineSettings.class);

    // The elapsed time is taken as an absolute value, so a clock set backwards still counts as
    // elapsed; the interval is read as milliseconds because it is compared with currentTimeMillis.
    // Example: last upload ten minutes ago with a one-hour interval gives false.
    boolean log = Math.abs(System.currentTimeMillis() - frequencySettings.getLastUploadTime()) >
            onlineSettings.getUploadInterval();
    frequencySettings.isStatusUploaded();

    PushNotificationHandler pushManager = this.pushManager;
    Context context = this.context;

    pushManager.getClass();
    int notificationStatus =
            SettingsRegistry.getSettings(context,
                    LocalFrequencySettings.class).getNotificationStatus();

    ChannelManager.ChannelCreator creator = ChannelManager.creator;
    creator.shouldUpdateChannels(context, notificationStatus);

    SettingsRegistry.getSettings(context, LocalFrequencySettings.class).getPushSwitchState();
    Threshold.checkLevel3();
    SystemUtils2.refreshNotificationState(context);
    Threshold.checkLevel3();

    // Within the interval and already uploaded, a refresh happens only on a detected change in
    // permission or channels. Otherwise the interval has passed or nothing was uploaded, so it
    // always refreshes.
    if (!log && frequencySettings.isStatusUploaded()) {
      if (creator.shouldUpdateChannels(context,
              SettingsRegistry.getSettings(context, LocalFrequencySettings.class).getNotificationStatus())) {
        pushManager.refreshPush(context, enabled);
      }
    } else {
      pushManager.refreshPush(context, enabled);
    }

    JSONObject params = new JSONObject();
    String open = "open";
    // "open" or "close" reflects the in-app switch, not the system permission.
    String inStatus = enabled ? "open" : "close";
    try {
      params.put("in_status", inStatus);
      int outStatus = SystemUtils2.getNotificationPermissionState(context);
      // -2 and -1 are the two error states of the permission check, each given its own reason
      // string.
      if (outStatus == -2) {
        params.put("out_status_unknown_reason", "reflect_get_status_exception");
      } else if (outStatus == -1) {
        params.put("out_status_unknown_reason", "context_is_null");
      }
      // Only a permission state of exactly 1 reports "open"; every other value, including the
      // error states, reports "close".
      params.put("out_status", 1 != outStatus ? "close" : open);
    } catch (Throwable ignored) {
    }
    ((PushSupport) pushManager.pushService).configuration.eventSender.onEventV3("ttpush_push_notification_status", params);
  }
}

/*
 * Makes sure the default push notification channel exists. Missing id or name fields are filled in
 * place, the id with "push" and the name with a string resource, so the supplied config object is
 * changed. A null config is replaced by a new one built from the resource name. An existing
 * channel with that id is left as it is. Otherwise a new channel is created with high importance,
 * badges, vibration and lights. The "push" id matches the fallback channel NotificationBuilder
 * uses when a payload's channel is missing.
 */
package app.push.notify;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.push.PushOptions;
import com.renvenia.android.h.intelligence.R;

public final class ChannelInitTask implements Runnable {

    public final PushOptions.ChannelInfo config;
    public final Context context;

    public ChannelInitTask(PushOptions.ChannelInfo config, Context context) {
        this.config = config;
        this.context = context;
    }

    @Override
    @TargetApi(26)
    public final void run() {
        String channelId = "push";
        String channelName;
        PushOptions.ChannelInfo local = config;
        Context context2 = this.context;
        String name = context2.getString(R.string.push_notification_channel_name);
        if (local == null) {
            local = new PushOptions.ChannelInfo(name);
        } else {
            // True only when both id and name are set; if either is missing the block below fills
            // just the missing one.
            boolean flag = (TextUtils.isEmpty(local.channelId) || TextUtils.isEmpty(local.channelName)) ? false : true;
            if (!flag) {
                if (TextUtils.isEmpty(local.channelId)) {
                    local.channelId = channelId;
                }
                if (TextUtils.isEmpty(local.channelName)) {
                    local.channelName = name;
                }
            }
        }
        channelId = local.channelId;
        channelName = local.channelName;
        NotificationManager manager = (NotificationManager) context2.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        if (channel != null) {
            return;
        }
        // 4 is the platform's high importance level.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, 4);
        notificationChannel.setShowBadge(true);
        notificationChannel.enableVibration(true);
        notificationChannel.enableLights(true);
        manager.createNotificationChannel(notificationChannel);
    }
}

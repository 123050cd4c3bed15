// Stand-in for the push SDK's manager (outside SDK, no registry serves it; there is no push server):
// init and start are taken and no push channel is opened. A message handed to onMessage, as the push
// server would send it, goes the SDK's way through the app's notification path (app.push.notify): the
// default channel is made and the notification posted; a tap opens the app's launcher with the link.
package com.bytedance.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.push.notify.ChannelInitTask;
import app.push.notify.NotificationBuilder;

public final class PushManager {
    private static final NotificationBuilder NOTIFICATION_BUILDER = new NotificationBuilder() {
        @Override
        public Intent createIntent(Context context, int notifyId, PushPayload payload) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) return null;
            if (payload.openUrl != null) intent.setData(Uri.parse(payload.openUrl));
            return intent.putExtra("key_is_push", true);
        }
    };

    private PushManager() {
    }

    public static void init() {
    }

    public static void start(String source, boolean force) {
    }

    /** A message from the push server: the notification of the payload is posted. */
    public static void onMessage(Context context, PushPayload payload) {
        new ChannelInitTask(null, context).run();
        NOTIFICATION_BUILDER.showNotification(context, 1, payload, null);
    }
}

/*
 * Builds and posts push notifications; subclasses supply the intent opened when the notification
 * is tapped. showNotification asks createIntent for that intent and, when the payload wants a
 * notification, calls createNotification. That method sets common builder fields and then calls
 * buildNotification, which picks a text, big-picture or large-icon layout from the payload's
 * imageType. Without a notification, showNotification starts the intent's activity directly.
 * Exceptions along the way are printed and nothing is shown.
 */
package app.push.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.text.TextUtils;

import app.push.log.PushLogger;

import com.bytedance.common.utility.StringHelper;
import com.bytedance.push.PushPayload;
import com.bytedance.push.PushSupport;
import com.renvenia.android.h.intelligence.R;

import model.Threshold;

public abstract class NotificationBuilder {

    /**
     * Marker type for what BitmapLoadTask receives; NotifyTaskArgs is the implementation it casts
     * to.
     */
    public interface PostCallback {
    }

    /**
     * Returns null when the context or payload is null. imageType 1 gives a big-picture layout, 2
     * only a large icon, and 0 or any other value a big-text layout.
     */
    public static Notification buildNotification(Notification.Builder builder, Context context, PushPayload pushPayload, Bitmap bitmap) {
        if (context == null || pushPayload == null) {
            return null;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            // A missing or recycled image rewrites the payload's imageType to 0, so the text
            // layout is used and the payload keeps that change.
            pushPayload.imageType = 0;
        }
        switch (pushPayload.imageType) {
            case 0:
            default:
                return buildTextNotification(builder, context, pushPayload.title, pushPayload.text);
            case 1:
            case 2:
                String title = pushPayload.title;
                String text = pushPayload.text;
                if (pushPayload.imageType != 2) {
                    Bitmap appIcon = null;
                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        // The app icon is decoded for the expanded big-picture view; if that fails
                        // the style simply has no big large icon.
                        appIcon = BitmapFactory.decodeResource(context.getResources(), packageInfo.applicationInfo.icon);
                    } catch (Exception ignored) {
                    }
                    Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(bitmap).setSummaryText(text).setBigContentTitle(title);
                    if (appIcon != null && !appIcon.isRecycled()) {
                        style.bigLargeIcon(appIcon);
                    }
                    Notification.Builder summaryText = builder.setContentTitle(title).setContentText(text).setStyle(style);
                    summaryText.setLargeIcon(bitmap);
                    return summaryText.build();
                } else {
                    builder.setLargeIcon(bitmap);
                    builder.setContentTitle(title).setContentText(text);
                    return builder.build();
                }
        }
    }

    /**
     * Returning null cancels showing: showNotification then does nothing at all.
     */
    public abstract Intent createIntent(Context context, int notifyId, PushPayload pushPayload);

    /**
     * Fills common fields, builds the layout and adds default sound or vibration. Returns null if
     * any step throws.
     */
    public Notification createNotification(Context context, int notifyId, PushPayload pushPayload, Bitmap bitmap) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (StringHelper.isEmpty(pushPayload.title)) {
                // An empty title falls back to the app's label.
                pushPayload.title = context.getString(packageInfo.applicationInfo.labelRes);
            }
            boolean channelExists = false;
            String channelId = pushPayload.channelId;
            try {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (!(notificationManager == null || TextUtils.isEmpty(channelId) || notificationManager.getNotificationChannel(channelId) == null)) {
                    channelExists = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A payload channel that is empty or not registered falls back to the "push" channel.
            if (!channelExists) {
                channelId = "push";
            }
            Notification.Builder builder = new Notification.Builder(context, channelId);
            long currentTimeMillis = System.currentTimeMillis();
            builder.setTicker(pushPayload.title).setAutoCancel(true);
            builder.setWhen(currentTimeMillis);
            builder.setShowWhen(pushPayload.showWhen);
            builder.setSmallIcon(R.drawable.status_icon_l);
            if (pushPayload.useLight) {
                // The first argument is the ARGB light colour, lit 1000 ms and off 2500 ms.
                builder.setLights(-16711936, 1000, 2500);
            }
            // 1 is the high priority level for devices that still use priority instead of channel
            // importance.
            builder.setPriority(1);
            builder.setVibrate(new long[0]);
            Notification buildNotification = buildNotification(builder, context, pushPayload, bitmap);
            if (pushPayload.useSound) {
                // Adds the default sound flag to whatever defaults the layout set.
                buildNotification.defaults |= 1;
            }
            if (pushPayload.useVibrator) {
                try {
                    int ringerMode = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
                    // Default vibration is added only in vibrate mode (1) or normal mode (2);
                    // silent mode (0) is skipped.
                    if (ringerMode == 1 || ringerMode == 2) {
                        buildNotification.defaults |= 2;
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            return buildNotification;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * notifyId reaches only createIntent; the posted notification is keyed by the tag "app_notify"
     * and a request code derived from the payload id, so a later payload with the same id replaces
     * the earlier notification.
     */
    public final void showNotification(Context context, int notifyId, PushPayload pushPayload, Bitmap bitmap) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent createIntent = createIntent(context, notifyId, pushPayload);
            if (createIntent == null) {
                return;
            }
            if (pushPayload.useNotification) {
                Notification createNotification = createNotification(context, notifyId, pushPayload, bitmap);
                if (createNotification == null) {
                    return;
                }
                // Keeps the code within int range; for example id 2147483650 gives 3. A negative
                // id stays negative, because the remainder keeps the sign.
                int requestCode = (int) (pushPayload.id % 2147483647L);
                // 67108864 is PendingIntent.FLAG_IMMUTABLE; the request code keeps intents for
                // different payload ids apart.
                createNotification.contentIntent = PendingIntent.getActivity(context, requestCode, createIntent, 67108864);

                notificationManager.notify("app_notify", requestCode, createNotification);
                PushLogger log = PushSupport.instance.logger;
                pushPayload.toString();
                log.getClass();
                Threshold.checkLevel3();
                return;
            }
            // Without a notification the intent's activity is opened right away.
            context.startActivity(createIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Text layout with the app icon as large icon when it decodes; BigTextStyle lets long text
     * expand.
     */
    public static Notification buildTextNotification(Notification.Builder builder, Context context, String title, String text) {
        Bitmap bitmap;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            bitmap = BitmapFactory.decodeResource(context.getResources(), packageInfo.applicationInfo.icon);
        } catch (Exception ignored) {
            bitmap = null;
        }
        Notification.Builder contentText = builder.setContentTitle(title).setContentText(text);
        contentText.setStyle(new Notification.BigTextStyle().bigText(text));
        if (bitmap != null && !bitmap.isRecycled()) {
            contentText.setLargeIcon(bitmap);
        }
        return contentText.build();
    }
}

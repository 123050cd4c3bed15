/*
 * Bundles the arguments of a later showNotification call, so BitmapLoadTask can show a
 * notification once its image load finishes. The builder, context, notify id and payload are
 * passed on exactly as given.
 */
package app.push.notify;

import android.content.Context;

import com.bytedance.push.PushPayload;

public final class NotifyTaskArgs implements NotificationBuilder.PostCallback {
    public final NotificationBuilder builder;
    public final Context context;
    public final int notifyId;

    public final PushPayload pushInfo;

    public NotifyTaskArgs(
            NotificationBuilder builder, Context context, int notifyId, PushPayload pushInfo) {
        this.builder = builder;
        this.context = context;
        this.notifyId = notifyId;
        this.pushInfo = pushInfo;
    }
}

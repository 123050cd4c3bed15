/*
 * Shows one queued notification. run takes the notification stored under its id in the shared
 * NotifyState, records the current time, and posts it through the system NotificationManager.
 */
package download.notification;

import android.app.Notification;
import android.app.NotificationManager;

public final class NotifyTask implements Runnable {
    public final NotifyState state;
    public final NotificationManager notificationManager;
    public final int notificationId;

    public NotifyTask(NotifyState state, NotificationManager notificationManager, int n) {
        this.state = state;
        this.notificationManager = notificationManager;
        this.notificationId = n;
    }

    @Override
    public void run() {
        NotifyState state = this.state;
        NotificationManager notificationManager = this.notificationManager;
        int notificationId = this.notificationId;
        Notification notification = null;
        // Reading and removing the entry under the map's lock lets only one task claim each queued
        // notification. A later task for the same id finds null and does nothing.
        synchronized (state.pendingNotifications) {
            notification = state.pendingNotifications.get(notificationId);
            state.pendingNotifications.remove(notificationId);
        }
        if (notification != null) {
            try {
                long now = System.currentTimeMillis();
                // lastNotifyTime only ever moves forward, so a clock set back does not lower it.
                if (state.lastNotifyTime < now) {
                    state.lastNotifyTime = now;
                }
                notificationManager.notify(notificationId, notification);
            } catch (Throwable throwable) {
                // Ignored
            }
        }
    }
}

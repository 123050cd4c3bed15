/*
 * Provides a lazily created process-wide singleton that implements the download notification
 * service interface by forwarding each call to the delegate field. Arguments and return values
 * pass through unchanged. It keeps no state or logic of its own, so behaviour on unknown ids, null
 * items or failures is whatever the delegate does.
 */
package download.notification;

import android.app.Notification;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.service.IDownloadNotificationManagerService;

public final class DownloadNotificationManager implements IDownloadNotificationManagerService {
    /**
     * This field is volatile so that the double-checked locking in getInstance hands other threads
     * a fully constructed object.
     */
    public static volatile DownloadNotificationManager instance;
    public final IDownloadNotificationManagerService delegate = com.ss.android.socialbase.downloader.service.a_2.a(IDownloadNotificationManagerService.class);

    public static DownloadNotificationManager getInstance() {
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (DownloadNotificationManager.class) {
                if (instance == null) {
                    instance = new DownloadNotificationManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void addNotification(NotificationItem item) {
        delegate.addNotification(item);
    }

    @Override
    public void cancel(int id) {
        delegate.cancel(id);
    }

    @Override
    public void cancelNotification(int id) {
        delegate.cancelNotification(id);
    }

    @Override
    public void clearNotification() {
        delegate.clearNotification();
    }

    @Override
    public SparseArray<NotificationItem> getAllNotificationItems() {
        return delegate.getAllNotificationItems();
    }

    @Override
    public NotificationItem getNotificationItem(int id) {
        return delegate.getNotificationItem(id);
    }

    @Override
    public void hideNotification(int id) {
        delegate.hideNotification(id);
    }

    @Override
    public void notifyByService(int id, int state, Notification notification) {
        delegate.notifyByService(id, state, notification);
    }

    @Override
    public NotificationItem removeNotification(int id) {
        return delegate.removeNotification(id);
    }

}

/*
 * Holds a lazily created singleton with two id-keyed SparseArrays, one for last notify times and
 * one for notification items. SparseArray is not thread-safe, so concurrent users need their own
 * locking.
 */
package download.notification;

import android.util.SparseArray;

public final class NotificationState {
    public static volatile NotificationState instance;
    public final SparseArray<Long> lastNotifyTimes = new SparseArray();
    public final SparseArray<NotificationItem> notificationItems = new SparseArray();

    public static NotificationState getInstance() {
        if (instance == null) {
            synchronized (NotificationState.class) {
                if (instance == null) {
                    instance = new NotificationState();
                }
            }
        }
        return instance;
    }
}

package monitor.config;

import com.bytedance.monitor.util.thread.AsyncTaskType;
import java.util.EnumMap;
import java.util.Map;

/**
 * The time-out of each kind of background task of the app's task monitor; each change is told to
 * the listener of that kind.
 */
public final class AsyncTaskConfig {
    public interface TimeoutListener {
        void onTimeoutChanged(long timeout);
    }

    private static final Map<AsyncTaskType, TimeoutListener> listeners = new EnumMap<>(AsyncTaskType.class);

    private AsyncTaskConfig() {
    }

    public static synchronized void setListener(AsyncTaskType type, TimeoutListener listener) {
        listeners.put(type, listener);
    }

    public static void setTimeout(AsyncTaskType type, long timeout) {
        TimeoutListener listener;
        synchronized (AsyncTaskConfig.class) {
            listener = listeners.get(type);
        }
        if (listener != null) {
            listener.onTimeoutChanged(timeout);
        }
    }
}

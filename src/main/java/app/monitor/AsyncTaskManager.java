package app.monitor;

import com.bytedance.monitor.util.thread.AsyncTaskType;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import monitor.ErrorReporter;
import monitor.config.AsyncTaskConfig;

/**
 * The monitor's shared runner of background tasks: one worker thread per task kind, and the
 * time-out of each kind as the config last set it.
 */
public final class AsyncTaskManager {
    public static final Object Companion = new Object();
    public static final Object lock = new Object();

    public static final class Holder {
        public static final AsyncTaskManager INSTANCE = new AsyncTaskManager();
    }

    public final Map<AsyncTaskType, Long> timeoutMap = new ConcurrentHashMap<>();
    private final Map<AsyncTaskType, ExecutorService> executors = new ConcurrentHashMap<>();

    private AsyncTaskManager() {
        AsyncTaskConfig.setListener(AsyncTaskType.IO, new IoTimeoutListener(this));
        AsyncTaskConfig.setListener(AsyncTaskType.LIGHT_WEIGHT, new LightWeightTimeoutListener(this));
        AsyncTaskConfig.setListener(AsyncTaskType.TIME_SENSITIVE, new TimeSensitiveTimeoutListener(this));
    }

    public void enqueue(TypedAsyncTask task) {
        executors.computeIfAbsent(task.getTaskType(), type -> Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "apm-" + type.name().toLowerCase());
            thread.setDaemon(true);
            return thread;
        })).execute(task);
    }

    public void reportError(String message, Throwable t) {
        ErrorReporter.report(t, message);
    }
}

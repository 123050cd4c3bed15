/*
 * Keeps the owning manager's timeout for time-sensitive tasks in step with configuration changes.
 */
package app.monitor;

import com.bytedance.monitor.util.thread.AsyncTaskType;

import java.util.concurrent.ConcurrentHashMap;

import monitor.config.AsyncTaskConfig;

public final class TimeSensitiveTimeoutListener implements AsyncTaskConfig.TimeoutListener {

    public final AsyncTaskManager owner;

    public TimeSensitiveTimeoutListener(AsyncTaskManager owner) {
        this.owner = owner;
    }

    /**
     * Each change overwrites the TIME_SENSITIVE entry in the owner's timeoutMap, which must be a
     * ConcurrentHashMap for the cast to succeed.
     */
    @Override
    public final void onTimeoutChanged(long timeout) {
        ((ConcurrentHashMap) owner.timeoutMap).put(AsyncTaskType.TIME_SENSITIVE, Long.valueOf(timeout));
    }
}

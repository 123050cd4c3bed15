package app.monitor;

import com.bytedance.monitor.util.thread.AsyncTaskType;

/**
 * A Runnable that also reports its async task type.
 */
public interface AsyncTask2 extends Runnable {
    AsyncTaskType getTaskType();
}

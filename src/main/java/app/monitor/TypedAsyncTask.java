/*
 * Marks a Runnable that can report which AsyncTaskType it belongs to.
 */
package app.monitor;

import com.bytedance.monitor.util.thread.AsyncTaskType;

public interface TypedAsyncTask extends Runnable {
    AsyncTaskType getTaskType();
}

package app.heapdump;

import java.util.concurrent.Executors;

import app.monitor.AsyncTaskManager;
import app.monitor.AsyncTaskRunnable;

import com.bytedance.monitor.util.thread.AsyncTaskType;

/** Tasks runner used by dump module. */
public final class BackgroundTasks {

  public static final class IoTaskRunner {
    public final void execute(Runnable runnable, String name) {
      // Tagged as an IO task; the name travels with the runnable into the shared manager.
      AsyncTaskRunnable taskRunnable =
              new AsyncTaskRunnable(AsyncTaskType.IO, runnable, name);
      // 初始化单例
      Object lock = AsyncTaskManager.lock;
      // Tasks go to the manager's shared instance, not to the scheduled pool created in the static
      // block.
      AsyncTaskManager.Holder.INSTANCE.enqueue(taskRunnable);
    }
  }

  static {
    // The scheduled pool is created but not kept.
    Executors.newScheduledThreadPool(1, new DumpThreadFactory());
  }

  /**
   * IoTaskRunner holds no state, so this one instance serves all callers.
   */
  public static final IoTaskRunner runner = new IoTaskRunner();
}

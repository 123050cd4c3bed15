/*
 * Static thread pool shared process-wide, with submit as a shortcut for handing it tasks.
 */
package app.audio;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class ExecutorHolder {
  @NotNull
  public static final ThreadPoolExecutor executor;

  static {
    int cpuCount = Runtime.getRuntime().availableProcessors();
    // With an unbounded queue, tasks beyond the core count wait instead of starting threads up to
    // the maximum.
    executor = new ThreadPoolExecutor(
            cpuCount,
            cpuCount * 2,
            60L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>());
  }

  public static Future<?> submit(Runnable task) {
    return executor.submit(task);
  }
}

/*
 * Runs a retry loop with randomized exponential backoff: scheduleRetry posts a RetryTask on the
 * shared TimerManager, and the task's execute calls this$0.b(2) on the callback and then calls
 * scheduleRetry again. The loop stops when the summed delay passes 5115 seconds. cancelRetry
 * resets both counters and removes pending what=2 messages, but only while the running flag is
 * true.
 */
package app.retry;

import android.os.Handler;

import app.config.ConfigCache;
import app.task.TimedTask;
import app.task.TimerManager;

import com.bytedance.geckox.settings.GlobalSettingsManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RetryScheduler {

  public final AtomicBoolean running = new AtomicBoolean(false);

  public final RetryCallback callback;

  public int retryCount;

  public int totalDelay;

  public RetryScheduler(GlobalSettingsManager.a callback) {
    this.callback = callback;
  }

  public final void scheduleRetry() {
    retryCount++;

    // randomized exponential backoff in seconds, exponent capped at 8
    int nextOrdinal = Math.min(this.retryCount - 2, 8);
    // The random factor lies in [0.5, 1.5). On the third call the exponent is 1 and the base is
    // 10, so the delay floors to 5..14 seconds; from the tenth call on the base stays at 1280,
    // giving 640..1919.
    long delay =
        (long) Math.floor((Math.random() + 0.5D) * Math.pow(2.0D, nextOrdinal) * 5.0D);

    totalDelay += delay;

    // A delay that pushes the total past the limit is still added to totalDelay but is never
    // scheduled.
    if (totalDelay > 5115) {
      cancelRetry();
    } else {
      // Converts seconds to milliseconds for the timer.
      TimerManager.Holder.INSTANCE.schedule(new RetryTask(), delay * 1000);
    }
  }

  public final void cancelRetry() {
    if (this.running.get()) {
      this.retryCount = 0;
      this.totalDelay = 0;
      Handler handler = TimerManager.Holder.INSTANCE.worker.handler;
      if (handler != null) {
        handler.removeMessages(2);
      }
      this.running.set(false);
    }
  }

  public final class RetryTask extends TimedTask {

    @Override
    public final void execute() {
      GlobalSettingsManager.a settingsCallback = (GlobalSettingsManager.a) callback;
      List<Object> cachedEntries = ConfigCache.entries;
      settingsCallback.this$0.b(2);
      scheduleRetry();
    }

    @Override
    public final int getWhat() {
      // Matches the message id that cancelRetry removes from the worker handler.
      return 2;
    }
  }
}

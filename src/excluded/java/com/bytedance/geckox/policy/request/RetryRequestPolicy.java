/*
 * Schedules a one-minute delayed retry after a failed request and cancels it once a later request
 * is prepared. requestFail stores the retry's start time in the static retryStartTimes map under
 * requestKey and schedules a RetryTask. prepareRequest removes that entry, and the task calls back
 * only if its start time is still stored. Every instance shares both static fields, so a later put
 * for the same key replaces the stored time and the earlier task does nothing.
 */
package com.bytedance.geckox.policy.request;

import lib.common.gecko.log.GeckoLogger;
import lib.common.gecko.task.ScheduledTask;
import lib.common.gecko.task.TaskScheduler;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class RetryRequestPolicy implements RequestPolicy {

  public AtomicBoolean succeeded;
  public boolean retryEnabled;
  public String requestKey;
  public OnRetryCallback retryCallback;

  public static ConcurrentHashMap<String, Long> retryStartTimes = new ConcurrentHashMap<>();
  /**
   * Set when the class loads and reset only by requestFail when succeeded is true; retries are
   * allowed only within 30 minutes of it.
   */
  public static AtomicLong lastFailureTime = new AtomicLong(System.currentTimeMillis());

  public RetryRequestPolicy(boolean succeeded, boolean retryEnabled, String key, OnRetryCallback retryCallback) {
    this.succeeded = new AtomicBoolean(succeeded);
    this.retryEnabled = retryEnabled;
    this.requestKey = key;
    this.retryCallback = retryCallback;
  }

  @Override
  public void requestSuccess() {

  }

  @Override
  public void prepareRequest() throws Exception {
    // Removing by key and value drops the entry only if it still holds the time just read, which
    // makes the pending RetryTask skip its callback.
    if (!succeeded.get() && retryStartTimes.containsKey(requestKey)) {
      long startTime = retryStartTimes.get(requestKey);
      retryStartTimes.remove(requestKey,startTime);


    } else if (succeeded.get()) {
      retryStartTimes.remove(requestKey);
    }
  }

  @Override
  public boolean isInterceptRequest() {
    return false;
  }

  @Override
  public void requestFail() {

    // 30 * 60 * 1000 is 1,800,000 ms, so a failure 20 minutes after lastFailureTime schedules a
    // retry and one 40 minutes after does not.
    if (!succeeded.get() && retryEnabled && System.currentTimeMillis() - lastFailureTime.get() <= 30 * 60 * 1000) {

      // 此时应该重试
      ScheduledTask<Long> retryTask = new RetryTask();

      long startRetryTime = System.currentTimeMillis();
      retryTask.data = startRetryTime;

      TaskScheduler.Holder.INSTANCE.timer.schedule(retryTask, 60 * 1000L);

      retryStartTimes.put(requestKey,startRetryTime);

      GeckoLogger.debug("gecko-debug-tag", new Object[]{requestKey + ">>gecko update request retry hit", null});

    } else if (succeeded.get()) {
      lastFailureTime.set(System.currentTimeMillis());
    }

  }

  public interface OnRetryCallback {
    void onRetry();
  }

  /**
   * Non-static so that execute reaches the enclosing policy's retryCallback; data holds the start
   * time set before scheduling.
   */
  public class RetryTask extends ScheduledTask<Long>{
    @Override
    public int getType() {
      return 1;
    }

    @Override
    public void execute() {

      long startRetryTime = data;

      // On a ConcurrentHashMap, contains tests values rather than keys, so this checks whether the
      // start time is still stored under any key.
      if (!retryStartTimes.contains(startRetryTime)) {
        // 忽略掉此次任务
        return;
      }

      if (retryCallback != null) {
        retryCallback.onRetry();
      }
    }
  }

}

/*
 * Routes download retry scheduling to the DownloadRetryManager singleton. Cancelling updates the
 * entry's scheduled flag and the manager's pending count under the retryTasks lock, then drops any
 * queued handler message for that id. A scheduled retry runs a RetryScheduleRunnable on the
 * downloader executor rather than on the caller's thread.
 */
package com.ss.android.socialbase.downloader.service;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.common.DownloadConstants;
import com.ss.android.socialbase.downloader.downloader.DownloaderComponents;
import com.ss.android.socialbase.downloader.impls.DownloadRetryManager;
import com.ss.android.socialbase.downloader.impls.RetryScheduleHandlerHolder;
import com.ss.android.socialbase.downloader.impls.RetryScheduleRunnable;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadRetrySchedulerService implements IDownloadRetrySchedulerService {
   @Override
   public void tryCancelScheduleRetry(int id) {
      DownloadRetryManager manager = DownloadRetryManager.getInstance();
      DownloadRetryManager.RetryTaskEntry entry;
      // The lookup, flag change and counter update share one lock so they stay consistent with
      // each other.
      synchronized (manager.retryTasks) {
         entry = manager.retryTasks.get(id);
         if (entry == null) {
            return;
         }

         if (entry.scheduled) {
            entry.scheduled = false;
            // The count is clamped at zero, so a pending count of 0 decremented to -1 is reset to
            // 0.
            if (--manager.pendingCount < 0) {
               manager.pendingCount = 0;
            }
         }
      }
      // Handler messages use the task id as their what value; removal runs outside the lock and
      // only while the entry is not yet posted.
      if (!entry.posted) {
         manager.handler.removeMessages(id);
      }
   }

   @Override
   public void doSchedulerRetry(int id) {
      DownloadRetryManager manager = DownloadRetryManager.getInstance();
      DownloaderComponents.getExecutor().execute(new RetryScheduleRunnable(manager, id));
   }

   @Override
   public void scheduleRetryWhenHasTaskConnected() {
      DownloadRetryManager.getInstance().scheduleRetry(5, false);
   }

   @Override
   public void scheduleRetryWhenHasTaskSucceed() {
      DownloadRetryManager.getInstance().scheduleRetry(2, true);
   }

   @Override
   public void setRetryScheduleHandler(RetryScheduleHandlerHolder.RetryScheduleHandler handler) {
   }

   @Override
   public void tryStartScheduleRetry(DownloadInfo info) {
      DownloadRetryManager manager = DownloadRetryManager.getInstance();
      if (info != null) {
         String defaultValue = DownloadConstants.DEFAULT_VALUE;
         if (!TextUtils.isEmpty("") && "".equals(info.getMimeType())) {
            manager.tryScheduleRetry(info, info.isOnlyWifi() || info.isPauseReserveOnWifi(), manager.getNetworkType());
         }
      }
   }
}

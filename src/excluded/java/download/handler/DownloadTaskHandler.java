/*
 * This is the base class for one download step. Binding copies the shared context's store, task,
 * info, monitor and callback into fields and returns the handler itself, so by default the handler
 * is added to the chain. The cancel, pause, network and progress hooks do nothing unless a
 * subclass overrides them.
 */
package download.handler;

import com.ss.android.socialbase.downloader.constants.RunStatus;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import download.core.DownloadCallback;
import download.core.DownloadStore;
import download.monitor.DownloadMonitor;
import download.task.DownloadTaskContext;

public abstract class DownloadTaskHandler implements DownloadHandler {

    public DownloadTaskContext params;

    public DownloadStore store;

    public DownloadTask downloadTask;

    public DownloadInfo downloadInfo;

    public DownloadMonitor monitor;

    public DownloadCallback callback;

    @Override
    public DownloadHandler bindTaskParams(DownloadTaskContext chain) {
        params = chain;
        store = chain.store;
        downloadTask = chain.downloadTask;
        downloadInfo = chain.downloadInfo;
        monitor = chain.monitor;
        callback = chain.callback;
        return this;
    }

    @Override
    public void cancel() {}

    @Override
    public void setNetworkAvailable(boolean networkAvailable) {}

    @Override
    public void onProgressUpdate(long downloadBytes, int totalBytes) {}

    @Override
    public void pause() {}

    /**
     * This reports whether the step should stop, first bringing the context's run status in line
     * with the download info. Status -2 forces PAUSE and status -4 forces CANCELED, and either one
     * returns true at once. For any other status the stored run status decides, so a run status
     * that is already PAUSE still returns true.
     */
    public final boolean checkRunStatus() {
        if (params.downloadInfo.getStatus() == -2) {
            // 下载状态为被暂停
            if (params.runStatus != RunStatus.RUN_STATUS_PAUSE) {
                params.runStatus = RunStatus.RUN_STATUS_PAUSE;
            }
            return true;
        } else if (params.downloadInfo.getStatus() == -4) {
            // 下载状态为取消
            if (params.runStatus != RunStatus.RUN_STATUS_CANCELED) {
                params.runStatus = RunStatus.RUN_STATUS_CANCELED;
            }
            return true;
        }
        return params.runStatus == RunStatus.RUN_STATUS_CANCELED
                || params.runStatus == RunStatus.RUN_STATUS_PAUSE;
    }
}

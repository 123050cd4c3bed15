/*
 * Chooses the executor service a download task runs on and keeps tasks by id. getExecutor tries,
 * in order, the fast executor for fast downloads, the default executor for executor groups 3 and
 * 4, the segment executor when isSegmentEligible passes, and the settings executor. A miss or an
 * exception at any step ends on the default executor. removeTask uses the same choice to pull a
 * task from its queue and cancel its future.
 */
package download.worker;

import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.impls.DownloadSettings;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import download.config.ConfigCenter;
import download.handler.DownloadTask;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class DownloadExecutors {

    /**
     * A concurrent map, so removeInactive can drop entries through its iterator while other
     * threads add or read tasks.
     */
    public final Map<Integer, DownloadTask> tasksById = (Map) (new ConcurrentHashMap());

    public final AtomicInteger counter = new AtomicInteger(0);

    /**
     * Segmenting needs a known length, a configured minimum of at least 100 MiB, and a file longer
     * than that minimum. Example: a minimum of 200 MiB with a 150 MiB file returns false and
     * clears the task's allowSegment. A minimum of 50 MiB returns false without touching it.
     */
    public static boolean isSegmentEligible(DownloadInfo info, DownloadTask task) {
        long contentLength = info.getExpectFileLength();
        if (contentLength <= 0L) return false;

        int downloadId = info.getId();
        JSONObject jsonObject = ConfigCenter.getSettings(downloadId, null).getJsonObject("segment_config");
        // A missing segment_config gives 0, which fails the threshold check below.
        long minSize = jsonObject != null ? jsonObject.optLong("expect_min_download_size") : 0L;
        if (minSize < 100 * 1024 * 1024) return false;

        long fileSize = info.getExpectFileLength();
        boolean allowSegment = fileSize > minSize;
        if (!allowSegment) {
            task.state.allowSegment = false;
        }
        return allowSegment;
    }

    public static ExecutorService getExecutor(DownloadTask task) {
        ExecutorService executor = null;
        try {
            DownloadInfo info = task.state.info.getDownloadInfo();
            if (info.isFastDownload()) {
                executor = Downloader2.getFastExecutor();
            }

            if (executor == null) {
                int executorGroup = info.getExecutorGroup();
                if (executorGroup == 3 || executorGroup == 4) {
                    executor = Downloader2.getDefaultExecutor();
                } else if (executorGroup == 7) {
                    // group 7 gets no executor here; the checks below decide
                    Context downloaderContext = Downloader2.appContext;
                }
            }

            if (executor == null && isSegmentEligible(info, task)) {
                executor = Downloader2.getSegmentExecutor();
            }

            if (executor == null && DownloadSettings.isEligible(info)) {
                DownloadSettings settings = DownloadSettings.getInstance();
                executor = settings.executor;
            }
        } catch (Exception e) {
            // Errors are only printed; the finally block still supplies the default executor.
            e.printStackTrace();
        } finally {
            if (executor == null) {
                executor = Downloader2.getDefaultExecutor();
            }
        }
        return executor;
    }

    public final void removeInactive() {
        Iterator iterator = this.tasksById.entrySet().iterator();
        while (iterator.hasNext()) {
            DownloadTask task = (DownloadTask) ((Map.Entry) iterator.next()).getValue();
            if (!task.state.active) {
                iterator.remove();
            }
        }
    }

    /**
     * Takes effect only when the chosen executor is a ThreadPoolExecutor. remove drops the task
     * only while it is still queued, and cancel(true) interrupts it if it already runs. The
     * executor is chosen again here, so this relies on getExecutor giving the same answer it gave
     * when the task was submitted.
     */
    public static void removeTask(DownloadTask task) {
        try {
            ExecutorService executor = getExecutor(task);
            if (executor instanceof ThreadPoolExecutor) {
                ((ThreadPoolExecutor) executor).remove(task);
                Future future = task.future;
                if (future != null) {
                    future.cancel(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

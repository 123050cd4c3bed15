/*
 * Sends download status changes and raw data events to the listeners in a task's listener map.
 * dispatchListeners maps a status code to one IDownloadListener callback and, for terminal codes,
 * detaches that listener from the task through removeListener. dispatchDataEvent forwards received
 * data, headers and request logs to AbsDownloadListener instances and never detaches them. Both
 * methods print and swallow any Throwable.
 */
package app.download.bridge;

import android.util.Pair;

import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.service.IDownloadGlobalThrottleService;

import java.util.List;
import java.util.Map;

import downloadremote.DownloadEventCallback;

public final class ListenerDispatcher {

    /**
     * Does nothing unless isProcessUnique is true and the map holds at least one entry, and null
     * listeners in the map are skipped. The try encloses the whole loop, so a listener that throws
     * stops delivery to the listeners after it.
     */
    public static void dispatchListeners(int status,
                                         Map<Integer, IDownloadListener> listenerMap,
                                         boolean isProcessUnique,
                                         DownloadInfo info,
                                         BaseException exception,
                                         ListenerType type,
                                         DownloadTask task) {
        try {
            if (isProcessUnique && listenerMap != null && listenerMap.size() > 0) {
                for (IDownloadListener listener : listenerMap.values()) {
                    // Codes -7, -4, -3, -2 and -1 end the task in IDownloadGlobalThrottleService.
                    // This runs inside the loop and before the null check, so it is repeated for
                    // each map entry, null entries included.
                    if (status == -7 || status == -4 || status == -3 || status == -2 || status == -1) {
                        com.ss.android.socialbase.downloader.service.a_2.a(IDownloadGlobalThrottleService.class)
                                .end(task);
                    }
                    if (listener != null) {
                        // final states detach the listener from the task afterwards
                        switch (status) {
                            // For -7, only an AbsDownloadListener gets onIntercept and is then
                            // detached; any other listener gets no call and stays attached.
                            case -7:
                                if (listener instanceof AbsDownloadListener) {
                                    ((AbsDownloadListener) listener).onIntercept(info);
                                    break;
                                }
                                continue;
                            // Every case that continues keeps the listener attached: -6, 1, 2, 4,
                            // 5, 6, 11 and any unlisted code.
                            case -6:
                                listener.onFirstSuccess(info);
                                continue;
                            case -5:
                                listener.onPause(info);
                                break;
                            case -4:
                                listener.onCanceled(info);
                                break;
                            case -3:
                                listener.onSuccessed(info);
                                break;
                            case -2:
                                listener.onPause(info);
                                break;
                            case -1:
                                listener.onFailed(info, exception);
                                break;
                            case 1:
                                listener.onPrepare(info);
                                continue;
                            case 2:
                                listener.onStart(info);
                                continue;
                            case 4:
                                listener.onProgress(info);
                                continue;
                            case 5:
                                listener.onRetry(info, exception);
                                continue;
                            case 6:
                                listener.onFirstStart(info);
                                continue;
                            case 11:
                                if (listener instanceof DownloadEventCallback) {
                                    ((DownloadEventCallback) listener).onIntercepted(info);
                                }
                                continue;
                            default:
                                continue;
                        }
                        // Only the cases that break reach this line: -5, -4, -3, -2, -1, and -7
                        // for an AbsDownloadListener. For example, status -3 calls onSuccessed and
                        // then removes the listener under the given type, while status 4 calls
                        // onProgress and keeps it.
                        removeListener(task, type, listener);
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Unlike dispatchListeners, this ignores process uniqueness and never detaches. Event 1 sends
     * the data with its offset, 2 sends the header pairs and 3 sends the request log. Other codes,
     * and listeners that are not AbsDownloadListener, get nothing.
     */
    public static void dispatchDataEvent(int event,
                                         Map<Integer, IDownloadListener> listenerMap,
                                         DownloadInfo info,
                                         byte[] data,
                                         int offset,
                                         List<Pair<String, String>> headers,
                                         String log) {
        try {
            if (listenerMap != null && listenerMap.size() > 0) {
                for (IDownloadListener listener : listenerMap.values()) {
                    if (listener != null && listener instanceof AbsDownloadListener) {
                        switch (event) {
                            case 1:
                                ((AbsDownloadListener) listener).onReceiveData(info, data, offset);
                                continue;
                            case 2:
                                ((AbsDownloadListener) listener).onReceiveHeader(info, headers);
                                continue;
                            case 3:
                                ((AbsDownloadListener) listener).onReceiveRequestLog(info, log);
                                continue;
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * A null task makes this a no-op.
     */
    public static void removeListener(DownloadTask task, ListenerType type, IDownloadListener listener) {
        if (task != null) {
            task.removeCallback(type, listener);
        }
    }
}

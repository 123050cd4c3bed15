/*
 * Receives download state changes with a reason, and progress byte counts.
 */
package download.worker;

import download.status.DownloadStatus;

public interface DownloadListener {

    void onStateChanged(String reason, DownloadStatus status, long bytes);

    boolean onProgress(long bytes);
}

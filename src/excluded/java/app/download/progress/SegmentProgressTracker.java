/*
 * Turns segment completions into ordered progress reports, guarded by the tracker's own lock.
 * Completing the expected index advances currentIndex and drains the consecutive pending entries
 * after it, summing their bytes. Finished entries are removed; the first unfinished one is zeroed
 * and stops the drain. A positive sum goes to the listener, then the record's real-download time
 * and the updater. A completion that arrives early only flags an existing entry as finished.
 */
package app.download.progress;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.HashMap;
import java.util.Map;

import app.download.aidl.DownloadInfoUpdater;
import download.worker.DownloadListener;

/**
 * 分包的进度记录器
 */
public final class SegmentProgressTracker {

    public final DownloadListener progressListener;
    public final DownloadInfoUpdater infoUpdater;
    public final DownloadInfo downloadInfo;
    public final Map<Integer, Segment> pendingSegments;
    /**
     * The next index expected to complete in order; only onSegmentCompleted moves it.
     */
    public int currentIndex;

    public SegmentProgressTracker(DownloadListener listener, DownloadInfoUpdater updater, DownloadInfo info) {
        pendingSegments = new HashMap<>();
        progressListener = listener;
        infoUpdater = updater;
        downloadInfo = info;
    }

    public final void onSegmentCompleted(int segmentIndex) {
        synchronized (this) {
            if (segmentIndex == currentIndex) {
                currentIndex++;

                long bytes = 0;

                // Example: currentIndex 2 completes, so it becomes 3; with {3: finished, 100} and
                // {4: unfinished, 50}, entry 3 is removed, 4 gives 50 and is zeroed, and 150 is
                // reported with currentIndex left at 4.
                do {
                    Segment segment = pendingSegments.get(currentIndex);
                    if (segment == null) {
                        break;
                    }

                    bytes += segment.bytes;
                    if (segment.finished) {
                        pendingSegments.remove(currentIndex++);
                    } else {
                        // reset
                        segment.bytes = 0;
                        pendingSegments.put(currentIndex, segment);
                        break;
                    }

                } while (true);

                // No bytes gathered, e.g. when no entry follows, means nothing is reported.
                if (bytes <= 0) {
                    return;
                }

                // Failures are only printed, so currentIndex and the drained map stay updated even
                // if reporting fails.
                try {
                    progressListener.onProgress(bytes);
                    downloadInfo.updateRealDownloadTime(true);
                    infoUpdater.updateDownloadInfo(downloadInfo);
                } catch (Throwable err) {
                    err.printStackTrace();
                }

            } else if (pendingSegments.containsKey(segmentIndex)) {
                // An early completion is flagged only when an entry already exists; its bytes wait
                // until the in-order drain reaches it.
                Segment segment = pendingSegments.get(segmentIndex);
                segment.finished = true;
                pendingSegments.put(segmentIndex, segment);
            }
        }
    }

    public final class Segment {
        public long bytes;
        public boolean finished;
    }
}

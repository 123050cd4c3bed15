/*
 * Holds one segment's download record, a fixed base offset, a retry count and the absolute byte
 * position reached, read once from the record when built.
 */
package app.download.progress;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.download.bridge.BridgeConstants;

public final class SegmentProgress {

    public final DownloadInfo downloadInfo;
    public final long baseOffset;
    public long currentBytes;
    public int retryCount;

    public SegmentProgress(DownloadInfo info, long baseOffset) {
        downloadInfo = info;
        this.baseOffset = baseOffset;
        // unused read of a static field, kept as in the original
        String tag = BridgeConstants.TAG;
        // A null record gives -1; otherwise the position is bytes done plus start offset, e.g. 300
        // + 1000 = 1300.
        currentBytes = info == null ? -1L : info.getCurBytes() + info.getStartOffset();
    }
}

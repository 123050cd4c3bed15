/*
 * Runs a download as one ranged request: proceed calls downloadSegment, which resumes from the
 * saved byte count, builds and intercepts range headers, opens the connection, checks the response
 * and size limits, then starts an ActionHandler that reads the body. The connection in
 * segmentHandler and the reader in downloadTask are the shared state. Pause, cancel and the
 * throttle setters act on the task once it exists, and pause and cancel fall back to the
 * connection before then. proceed always releases the connection afterwards and passes control to
 * the next handler only when the download returns without an exception.
 */
package app.download;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import download.handler.ActionHandler;
import download.handler.DownloadChain;
import download.handler.DownloadEndTask;
import download.handler.DownloadHandlerChain;
import download.handler.ThrottleListener;
import download.header.MultiHeader2;
import download.log.DownloadLog;
import download.module.AbsDownloadModule;
import download.network.NetworkResponseBase;
import download.network.SegmentHandler;
import download.setting.DownloadSetting;
import net.torsara.StreamThrottleState;
import download.verify.VerifyConstants;

import app.download.bridge.BridgeConstants;

import java.util.List;

public final class SingleSegmentModule extends AbsDownloadModule {
    /**
     * Null until downloadSegment has connected and checked the response, so pause, cancel and both
     * throttle setters test it first.
     */
    public ActionHandler downloadTask;
    /**
     * Connection for the current request, set by downloadSegment and released by proceed, or by
     * pause or cancel before a task exists.
     */
    public SegmentHandler segmentHandler;

    @Override
    public final void setThrottleNetSpeed(long speed, int expectSafeWindowSize) {
        // A value of 1 routes the limit to the task's stream reader along with the window size.
        // Any other value sets only the speed on the connection, and expectSafeWindowSize is not
        // passed on.
        if (DownloadSetting.obtain(this.downloadInfo.getId(), null).optInt(1, "use_default_throttle_speed") != 1) {
            SegmentHandler segmentHandler = this.segmentHandler;
            if (segmentHandler != null && (segmentHandler instanceof NetworkResponseBase)) {
                // Errors from the connection are printed and swallowed, so a throttle change never
                // fails the caller.
                try {
                    ((NetworkResponseBase) segmentHandler).setThrottleSpeed(speed);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        } else {
            ActionHandler actionHandler = this.downloadTask;
            // Before the task exists nothing is applied; throttleSpeedSet marks that the reader
            // has received a limit.
            if (actionHandler != null) {
                actionHandler.streamReader.setThrottleNetSpeed(speed, expectSafeWindowSize);
                actionHandler.throttleSpeedSet = true;
            }
        }
    }

    @Override
    public final void setDynamicThrottleEnable(boolean throttleEnable) {
        ActionHandler actionHandler = this.downloadTask;
        if (actionHandler != null) {
            actionHandler.streamReader.setDynamicThrottleEnable(throttleEnable);
            if (throttleEnable) {
                // Creates the throttle state lazily and checks again under the handler's lock, so
                // two concurrent enables build only one state.
                if (actionHandler.throttleState == null) {
                    synchronized (actionHandler) {
                        if (actionHandler.throttleState == null) {
                            if (actionHandler.throttleState == null) {
                                ThrottleListener throttleListener = new ThrottleListener(actionHandler);
                                actionHandler.throttleState = new StreamThrottleState(throttleListener);
                            }
                        }
                    }
                } else {
                    // An existing state is reused, and enabling after a disable only clears its
                    // stopped mark.
                    StreamThrottleState streamThrottleState = actionHandler.throttleState;
                    if (streamThrottleState.stopped) {
                        streamThrottleState.stopped = false;
                    }
                }
            } else if (actionHandler.throttleState != null) {
                StreamThrottleState streamThrottleState2 = actionHandler.throttleState;
                if (!streamThrottleState2.stopped) {
                    streamThrottleState2.stopped = true;
                    ThrottleListener throttleListener2 = (ThrottleListener) streamThrottleState2.listener;
                    if (!(throttleListener2 == null || streamThrottleState2.retryCount == 0)) {
                        throttleListener2.onThrottleLevelChanged(0);
                    }
                    streamThrottleState2.retryCount = 0;
                    streamThrottleState2.maxRetries = 3;
                    streamThrottleState2.primaryStats.reset();
                    streamThrottleState2.secondaryStats.reset();
                }
            }
        }
    }

    @Override
    public final void cancel() {
        ActionHandler actionHandler = this.downloadTask;
        if (actionHandler != null) {
            // The canceled flag turns repeat calls into no-ops, and a DownloadEndTask is handed on
            // only when the handler already has a worker.
            if (!actionHandler.canceled) {
                actionHandler.canceled = true;
                if (actionHandler.worker != null) {
                    com.ss.android.socialbase.downloader.downloader.a_2.B(true, new DownloadEndTask(actionHandler));
                }
            }
        } else {
            // With no task yet, cancelling can only release the connection opened by
            // downloadSegment.
            AbsDownloadModule.releaseConnection(this.segmentHandler);
        }
    }

    @Override
    public final void pause() {
        ActionHandler actionHandler = this.downloadTask;
        if (actionHandler != null) {
            // Mirrors cancel, but sets paused instead of canceled.
            if (!actionHandler.paused) {
                actionHandler.paused = true;
                if (actionHandler.worker != null) {
                    com.ss.android.socialbase.downloader.downloader.a_2.B(true, new DownloadEndTask(actionHandler));
                }
            }
        } else {
            AbsDownloadModule.releaseConnection(this.segmentHandler);
        }
    }

    /**
     * Lets any BaseException from connecting, handling the response or the max-bytes check
     * propagate. isStopped is checked after each network step, so a pause or cancel during setup
     * ends the call before a task starts.
     */
    public final void downloadSegment() throws BaseException {
        String url = this.downloadInfo.getConnectionUrl();
        DownloadInfo info = this.downloadInfo;
        String bridgeTag = BridgeConstants.TAG;
        long curBytes;
        if (info == null) {
            curBytes = -1L;
        } else {
            curBytes = info.getCurBytes();
        }
        // Verification applies only to lengths 1 through 32767, and only when more bytes than that
        // are already saved. For example, curBytes 100000 with length 4096 stores 100000 as
        // verifyCurBytes and resumes at 95904.
        int verifyLength = this.downloadSetting.optInt(0, "verify_response_pre_file_length");
        if (verifyLength > 0) {
            String verifyTag = VerifyConstants.TAG;
            if (verifyLength < 32768) {
                long verifyBytes = verifyLength;
                if (curBytes > verifyBytes) {
                    // Step back so the last bytes already written are fetched again for verification
                    this.downloadInfo.setVerifyCurBytes(curBytes);
                    curBytes -= verifyBytes;
                    this.downloadInfo.setCurBytes(curBytes);
                }
            }
        }
        // The range starts at the segment's start offset plus the saved count, so with start
        // offset 0 the example above requests from byte 95904.
        long startOffset = this.downloadInfo.getStartOffset() + curBytes;
        List<MultiHeader2> headers = getRequestHeaderList(startOffset, this.downloadInfo.getEndOffset(), true);
        // Interceptors run before the headers are recorded and before connecting, so the stored
        // string and the request use the same list.
        this.downloadRunnable.headerInterceptor.intercept(headers);
        this.downloadInfo.setHttpRequestHeader(headers.toString());
        this.segmentHandler = createConnection(startOffset, headers, url);
        if (!isStopped()) {
            handleResponse(url, curBytes, this.segmentHandler);
            // The total size is read only after handleResponse has run, then checked against the
            // configured maximum.
            long totalBytes = this.downloadInfo.getTotalBytes();
            checkMaxBytes(this.downloadInfo.getMaxBytes(), totalBytes);
            if (!isStopped()) {
                // The task receives the bytes still to read, total minus curBytes: for example
                // 200000 − 95904 = 104096. It is stored in downloadTask before start, so pause and
                // cancel can reach it.
                this.downloadTask = new ActionHandler(this.downloadRunnable, this.segmentHandler, startOffset, totalBytes - curBytes, this);
                ActionHandler actionHandler = this.downloadTask;
                actionHandler.start();
            }
        }
    }

    @Override
    public final void proceed(DownloadChain downloadChain) throws BaseException {
        if (DownloadLog.isEnabled()) {
            DownloadLog.log(this.downloadInfo.getId(), "DownloadSingleSegmentModule", "proceed", "Run");
        }
        // The finally block releases the connection even when downloadSegment throws, and a thrown
        // exception skips the next handler. The cast assumes the chain is a DownloadHandlerChain.
        if (!shouldSkip(downloadChain, true) && !isStopped()) {
            try {
                downloadSegment();
            } finally {
                AbsDownloadModule.releaseConnection(this.segmentHandler);
            }
            DownloadHandlerChain downloadHandlerChain = (DownloadHandlerChain) downloadChain;
            downloadHandlerChain.runNextHandler();
        }
    }
}

/*
 * Carries the reporting state of one capture-to-crop flow, keeping the given clock and sink beside
 * atomic fields that threads can read and update.
 */
package com.ss.android.business.takephoto.performance

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * 拍照-裁剪流程的上报上下文。
 */
class CaptureCropFlow(
    val initialCaptureId: String,
    val lastCaptureId: String?,
    val sessionContext: CameraPerformanceSessionContext?,
    val flowInfo: CaptureCropFlowInfo,
    clock: CameraPerformanceTracker.Clock,
    sink: CameraPerformanceTracker.EventSink,
) {
    val clock: ElapsedRealtimeClock = clock

    val sink: CaptureEventSink = sink

    /**
     * Long.MIN_VALUE compares below any real timestamp.
     */
    val lastEventTime = AtomicLong(Long.MIN_VALUE)

    /** 是否已结束 */
    val finished = AtomicBoolean(false)
}

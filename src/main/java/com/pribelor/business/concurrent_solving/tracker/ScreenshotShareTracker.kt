/*
 * Reports the outcome of one screenshot share once through the injected reporter callback.
 * complete reports success with the given code, SHARE_PANEL as its default stage and the clock as
 * its default end time. fail reports failure with code -1 and a message. Both calls go through
 * report under the object lock, so the first call wins and later calls do nothing.
 */
package com.pribelor.business.concurrent_solving.tracker

import com.pribelor.business.concurrent_solving.contract.CyroTorScreenshotShareTarget

internal class CyroTorScreenshotShareTracker(
    private val target: CyroTorScreenshotShareTarget,
    private val shareSource: String,
    private val startTimeMs: Long,
    private val clock: () -> Long,
    private val reporter: (
        target: CyroTorScreenshotShareTarget,
        source: String,
        startTimeMs: Long,
        endTimeMs: Long,
        stage: CyroTorScreenshotStage,
        isSuccess: Boolean,
        errorCode: Int,
        errorMessage: String?,
    ) -> Unit,
) {
    private var reported = false

    /**
     * The endTimeMs default is read when complete is called, before the lock is taken. The result
     * of report is discarded here, unlike in fail.
     */
    fun complete(
        errorCode: Int,
        stage: CyroTorScreenshotStage = CyroTorScreenshotStage.SHARE_PANEL,
        endTimeMs: Long = clock(),
    ) {
        synchronized(this) {
            report(stage, true, errorCode, null, endTimeMs)
        }
    }

    fun fail(stage: CyroTorScreenshotStage, errorMessage: String): Boolean {
        // The end time is taken before waiting for the lock, so lock contention does not shift it.
        val endTimeMs = clock()
        return synchronized(this) {
            report(stage, false, -1, errorMessage, endTimeMs)
        }
    }

    private fun report(
        stage: CyroTorScreenshotStage,
        isSuccess: Boolean,
        errorCode: Int,
        errorMessage: String?,
        endTimeMs: Long,
    ): Boolean {
        // Later calls return false without calling the reporter.
        if (reported) {
            return false
        }
        reported = true
        reporter(
            target,
            shareSource,
            startTimeMs,
            endTimeMs,
            stage,
            isSuccess,
            errorCode,
            errorMessage,
        )
        return true
    }
}

/*
 * Decides, for one fast-shot capture, whether to keep the original processed image or to take a
 * refocused retake and keep whichever is sharper. The original candidate runs in an async job
 * whose callback reports its first local attempt. The blur score from that attempt drives the
 * retake decision. With no retake, or on a disabled device model, the original is committed and
 * returned. Otherwise a performance trace is started, the refocused candidate is built, the
 * original is awaited, and the chosen attempt is committed while the other is discarded if not yet
 * committed; a callback-supplied report is then closed with a matching status.
 */
package com.ss.android.business.takephoto

import android.os.Build
import com.ss.android.business.takephoto.performance.CameraPerformanceTracker
import com.ss.android.business.takephoto.performance.PerfReport
import com.ss.android.business.takephoto.utils.TakePhotoSP
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.common.ehiphoto.CandidateProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import logging.Logger
import java.util.Locale
import java.util.concurrent.CancellationException

private const val TAG = "BaseTakePhotoFragment"

/**
 * Returns the crop result for the kept candidate after committing its attempt and notifying the
 * fragment; the async and launch jobs are children of the receiver scope, so cancelling that scope
 * cancels the original candidate too.
 */
internal suspend fun CoroutineScope.processImageWithFastShotBlurRefocus(
    blurRetakeThreshold: Double,
    captureId: String,
    fragment: BaseTakePhotoFragment,
    autoRetakeGroup: String,
    disabledModels: List<String>?,
    deviceOrientation: Int,
    beginProcessTime: Long,
    takePhotoDuration: Long,
    blurRefocusAfTimeoutMs: Long,
    memoryCandidates: List<String>,
    originalCandidateProvider: suspend (
        block: (CandidateProvider.AttemptResult) -> Unit
    ) -> BaseTakePhotoFragment.CandidateResult,
    originalImagePath: String,
    originalLocalImageProcessMs: Long
): BaseTakePhotoFragment.CaptureCropResult {
    // Completed only by the provider's callback, so it stays incomplete if the provider finishes
    // without calling it; the select below covers that case.
    val originalFirstAttemptDeferred = CompletableDeferred<CandidateProvider.AttemptResult?>()
    // Every non-cancelled path later awaits this job, so the original candidate is produced even
    // when the refocused one ends up selected.
    val originalResultDeferred = async {
        originalCandidateProvider { firstAttempt ->
            originalFirstAttemptDeferred.complete(firstAttempt)
        }
    }

    // Use whichever arrives first: the first local attempt or the finished original candidate.
    val firstLocal =
        if (originalFirstAttemptDeferred.isCompleted) {
            originalFirstAttemptDeferred.await()
        } else {
            select<CandidateProvider.AttemptResult?> {
                originalFirstAttemptDeferred.onAwait {
                    it
                }
                originalResultDeferred.onAwait {
                    // If the provider finished without invoking the callback this yields null, so
                    // blurScore becomes null and the decision rests on shouldRetake(null,
                    // threshold).
                    if (originalFirstAttemptDeferred.isCompleted) originalFirstAttemptDeferred.getCompleted() else null
                }
            }
        }
    // Any exception thrown while reading the score is turned into null rather than failing the
    // capture.
    val blurScore = runCatching { firstLocal?.algorithmResult?.blurScore }.getOrNull()
    // On debug channels a stored flag forces one retake and is cleared once used.
    val debugForcedRetake =
        if (ChannelUtils.isDebugChannel(BaseApplication.getInstance())) {
            // Reading then clearing the flag means a single stored true forces exactly the next
            // capture on a debug channel.
            if (TakePhotoSP.debugForceBlurRetake) {
                TakePhotoSP.debugForceBlurRetake = false
                true
            } else {
                false
            }
        } else {
            false
        }
    val isRefocused =
        debugForcedRetake ||
            FastShotBlurRefocusPolicy.shouldRetake(blurScore, blurRetakeThreshold)
    Logger.i(TAG, "blur refocus decision: blurScore=$blurScore, threshold=$blurRetakeThreshold, debugRetakeForced=$debugForcedRetake, shouldRefocus=$isRefocused, captureId=$captureId")
    // No retake: wait for the original, commit it and tag the flow "none" with image role
    // "original".
    if (!isRefocused) return originalResultDeferred.await().let {
        TakePhotoProcess.ImageProcessAttempt.commit(it.attempt)
        fragment.onTakePhotoAttemptCommitted(it.attempt.result)
        BaseTakePhotoFragment.CaptureCropResult(
            it.attempt.result,
            it.imagePath,
            fragment.createCaptureCropFlowInfo(
                "none",
                autoRetakeGroup,
                blurScore,
                blurRetakeThreshold,
                null,
                null,
                "original",
                null
            ),
            it.attemptId
        )
    }
    // Both sides are trimmed and uppercased with Locale.ROOT, so a model " pixel 7 " matches a
    // list entry "Pixel 7"; an empty or null Build.MODEL never matches.
    val normalizedModel = Build.MODEL?.trim()?.uppercase(Locale.ROOT).orEmpty()
    // A null disabledModels list disables no models; a match returns the original with reason
    // "model_disabled" without starting a trace.
    if (normalizedModel.isNotEmpty() && disabledModels?.any { it.trim().uppercase(Locale.ROOT) == normalizedModel } == true) {
        return originalResultDeferred.await().let {
            TakePhotoProcess.ImageProcessAttempt.commit(it.attempt)
            fragment.onTakePhotoAttemptCommitted(it.attempt.result)
            BaseTakePhotoFragment.CaptureCropResult(
                it.attempt.result,
                it.imagePath,
                fragment.createCaptureCropFlowInfo(
                    "none",
                    autoRetakeGroup,
                    blurScore,
                    blurRetakeThreshold,
                    null,
                    null,
                    "original",
                    "model_disabled"
                ),
                it.attemptId
            )
        }
    }
    val cameraPerformanceReport = CameraPerformanceTracker.createBlurRefocusTrace(
        captureId,
        blurRetakeThreshold,
        blurScore
    ).also {
        // The compareAndSet from Long.MIN_VALUE lets only the first caller set the start time and
        // call onStart for this trace.
        if (it.startTime.compareAndSet(Long.MIN_VALUE, it.clock.now())) {
            it.onStart()
        }
    }

    launch {
        originalResultDeferred.await()
    }

    // Filled in by the refocus callback while the refocused candidate is created.
    var refocusedCapture: BaseTakePhotoFragment.RefocusedCapture? = null
    var refocusReport: PerfReport? = null
    // A null result means no refocused candidate, which later falls back to the original.
    val refocusedResult: BaseTakePhotoFragment.CandidateResult? = try {
        fragment.createRefocusedCandidate(
            captureId,
            deviceOrientation,
            beginProcessTime,
            takePhotoDuration,
            blurRefocusAfTimeoutMs,
            cameraPerformanceReport,
            memoryCandidates
        ) { report, capture ->
            refocusReport = report
            refocusedCapture = capture
        }
    } catch (e: CancellationException) {
        // On cancellation the trace is stopped as "camera_stopped" and the report, if the callback
        // already supplied one, is closed as canceled with role "original"; rethrowing keeps
        // cancellation propagating.
        cameraPerformanceReport.stop("camera_stopped", null)
        refocusReport?.let {
            val capture = refocusedCapture
            it.complete(
                "canceled",
                "original",
                capture?.source,
                null,
                capture?.elapsedMs
            )
        }
        throw e
    }
    val originalResult: BaseTakePhotoFragment.CandidateResult = try {
        originalResultDeferred.await()
    } catch (e: CancellationException) {
        // Cancellation while waiting for the original closes the report the same way but leaves
        // the trace as it is.
        refocusReport?.let {
            val capture = refocusedCapture
            it.complete(
                "canceled",
                "original",
                capture?.source,
                null,
                capture?.elapsedMs
            )
        }
        throw e
    }

    // The refocused candidate wins only if it passed and its blur score is lower than the original's.
    val selectedResult = if (refocusedResult != null) {
        val decision = if (refocusedResult.attempt.result.first) {
            // A null from validScore on either side keeps the original. Example: original 0.6 and
            // refocused 0.4 selects REFOCUSED, while refocused 0.6 against 0.6 keeps ORIGINAL
            // because the comparison is strict.
            val originalScore = FastShotBlurRefocusPolicy.validScore(blurScore)
            if (originalScore != null) {
                val refocusedScore = FastShotBlurRefocusPolicy.validScore(refocusedResult.blurScore)
                if (refocusedScore != null && refocusedScore < originalScore) {
                    FastShotBlurRefocusPolicy.Selection.REFOCUSED
                } else {
                    FastShotBlurRefocusPolicy.Selection.ORIGINAL
                }
            } else {
                FastShotBlurRefocusPolicy.Selection.ORIGINAL
            }
        } else {
            FastShotBlurRefocusPolicy.Selection.ORIGINAL
        }
        when (decision) {
            FastShotBlurRefocusPolicy.Selection.ORIGINAL -> {
                // The compareAndSet makes discardAction run at most once and skips it if the
                // losing attempt was already marked committed.
                if (refocusedResult.attempt.committed.compareAndSet(false, true)) {
                    refocusedResult.attempt.discardAction()
                }
                originalResult
            }
            FastShotBlurRefocusPolicy.Selection.REFOCUSED -> {
                if (originalResult.attempt.committed.compareAndSet(false, true)) {
                    originalResult.attempt.discardAction()
                }
                refocusedResult
            }
        }
    } else {
        originalResult
    }

    // Identity comparison derives the final selection and also yields ORIGINAL when no refocused
    // candidate exists.
    val selection = if (selectedResult === refocusedResult) {
        FastShotBlurRefocusPolicy.Selection.REFOCUSED
    } else {
        FastShotBlurRefocusPolicy.Selection.ORIGINAL
    }
    // A refocused win is labelled "fallback_preview" when the callback supplied a report,
    // otherwise "refocused".
    val imageRole = if (selection == FastShotBlurRefocusPolicy.Selection.ORIGINAL) {
        "original"
    } else if (refocusReport != null) {
        "fallback_preview"
    } else {
        "refocused"
    }

    refocusReport?.let {
        val capture = refocusedCapture
        val refocusedPassed = capture?.candidate?.attempt?.result?.first
        // Checks run in order. Example: original kept and the capture's candidate passed gives
        // "not_improved", and a failed one gives "rejected". Without a pass flag the capture's
        // path is used, or "canceled" when there is no capture.
        val status = when {
            imageRole == "fallback_preview" -> "completed"
            capture?.path == "retake_score_missing" -> "retake_score_missing"
            refocusedPassed == false -> "rejected"
            refocusedPassed == true -> "not_improved"
            else -> capture?.path ?: "canceled"
        }
        it.complete(
            status,
            imageRole,
            capture?.source,
            capture?.candidate?.blurScore,
            capture?.elapsedMs
        )
    }

    Logger.i(
        TAG,
        "blur refocus result: attempted=true, refocusedAvailable=${refocusedResult != null}, " +
            "originalPassed=${originalResult.attempt.result.first}, " +
            "refocusedPassed=${refocusedResult?.attempt?.result?.first}, " +
            "selected=$selection, captureId=$captureId, " +
            "attemptTraceId=${refocusedResult?.attempt?.result?.second?.traceId}"
    )
    // Commit and notification mirror the early-return paths, so the fragment sees exactly the
    // attempt returned below.
    TakePhotoProcess.ImageProcessAttempt.commit(selectedResult.attempt)
    fragment.onTakePhotoAttemptCommitted(selectedResult.attempt.result)
    // The flow is tagged "refocus" even when the original wins; the trace id and refocused blur
    // score are filled in only for a refocused selection.
    return BaseTakePhotoFragment.CaptureCropResult(
        selectedResult.attempt.result,
        selectedResult.imagePath,
        fragment.createCaptureCropFlowInfo(
            "refocus",
            autoRetakeGroup,
            blurScore,
            blurRetakeThreshold,
            if (selection == FastShotBlurRefocusPolicy.Selection.REFOCUSED) selectedResult.attempt.result.second.traceId else null,
            if (selection == FastShotBlurRefocusPolicy.Selection.REFOCUSED) selectedResult.blurScore else null,
            imageRole,
            null
        ),
        selectedResult.attemptId
    )
}

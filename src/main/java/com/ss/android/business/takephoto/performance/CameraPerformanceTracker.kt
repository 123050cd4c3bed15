/*
 * Measures camera sessions and individual photo captures and logs each measurement as a
 * "camera_performance" event. A capture enters captureStates through startCapture or
 * registerCaptureSession. It then gains timings and retake data from applyDetectResult,
 * recordRetakeContext and the auto-retake callback. It ends in failCapture or succeedCapture,
 * which finalize it once, move its state to retiredCaptureStates and emit a summary. Events raised
 * inside CameraSessionTracker and AutoRetakeTracker come back through eventSink, so
 * trackCameraEvent flattens every event the same way. State records are immutable copies swapped
 * in by compare-and-replace loops, and evictExpired bounds how many records are kept.
 */
package com.ss.android.business.takephoto.performance

import androidx.core.content.ContextCompat
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import com.welsato.common.track.LogParams
import com.ss.android.business.phototips.PhotoRecognizeStatus
import com.ss.android.business.takephoto.engine.CameraEngineType
import com.ss.android.business.takephoto.utils.TakePhotoSP
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.common.utility.utils.UniqueIdGenerator
import com.ss.common.ehiphoto.DetectResult
import com.ss.common.ehiphoto.PackPhotoDetectResult
import com.ss.common.ehiphoto.PhotoDetectState
import com.ss.commonbusiness.context.track.logEventWithParams
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import app.lifecycle3.ActivityStackManager
import org.json.JSONObject

object CameraPerformanceTracker {

    /**
     * Ten minutes (600,000 ms). An active capture is aged from its start time and a completed one
     * from its completion time.
     */
    private const val CAPTURE_STATE_TTL_MS = 10 * 60 * 1000L

    /**
     * Cap on how many completed captures stay in completedCaptureTimes and the maps tied to it.
     */
    private const val MAX_COMPLETED_CAPTURE_RECORDS = 128

    /**
     * Captures still in flight, keyed by capture id. An entry leaves when the capture is finalized
     * or when it is older than the TTL.
     */
    private val captureStates = ConcurrentHashMap<String, CaptureState>()

    /**
     * States of finalized captures, kept so that later reportImageQuality, recordRetakeContext and
     * getSessionId calls still find their session and context.
     */
    private val retiredCaptureStates = ConcurrentHashMap<String, CaptureState>()

    /**
     * Capture id to session id. An entry is dropped at the next eviction once its id is neither
     * active nor completed; getSessionId consults it last.
     */
    private val captureSessionMap = ConcurrentHashMap<String, String>()

    /**
     * Ids that already have a summary. failCapture and succeedCapture return early for these, so a
     * capture yields at most one summary while its id is remembered.
     */
    private val finalizedCaptureIds = ConcurrentHashMap.newKeySet<String>()

    /**
     * Completion time per finalized capture, in the elapsedRealtime base; it drives both TTL
     * expiry and the oldest-first overflow order.
     */
    private val completedCaptureTimes = ConcurrentHashMap<String, Long>()

    // Drops stale captures and keeps at most MAX_COMPLETED_CAPTURE_RECORDS completed ones, oldest first out.
    private fun evictExpired(nowMs: Long) {
        // Only the active map is pruned here; the session mapping of such a capture is cleared by
        // the final sweep below.
        captureStates.entries.removeAll { nowMs - it.value.startTimeMs > CAPTURE_STATE_TTL_MS }
        // A completed record expires ten minutes after completion and is removed from all four
        // completion-related maps together.
        completedCaptureTimes.entries
            .filter { nowMs - it.value > CAPTURE_STATE_TTL_MS }
            .forEach {
                retiredCaptureStates.remove(it.key)
                finalizedCaptureIds.remove(it.key)
                captureSessionMap.remove(it.key)
                completedCaptureTimes.remove(it.key)
            }
        // With 130 completed records the overflow is 2, so the two smallest completion times are
        // removed from every map.
        val overflowCount = completedCaptureTimes.size - MAX_COMPLETED_CAPTURE_RECORDS
        if (overflowCount > 0) {
            completedCaptureTimes.entries.sortedBy { it.value }.take(overflowCount).forEach {
                retiredCaptureStates.remove(it.key)
                finalizedCaptureIds.remove(it.key)
                captureSessionMap.remove(it.key)
                completedCaptureTimes.remove(it.key)
            }
        }
        // Any session mapping left for an id that is neither active nor completed, such as one
        // just expired above, is removed.
        captureSessionMap.keys.removeAll { captureId ->
            !captureStates.containsKey(captureId) && !completedCaptureTimes.containsKey(captureId)
        }
    }

    /**
     * Receives each non-null black-screen report result from beginSession through recordCameraUse.
     */
    private val settingsStore = CaptureCounter(TakePhotoSP)

    /**
     * Shared with the session and auto-retake trackers, so their times use the same
     * elapsedRealtime base as the capture timings here.
     */
    private val clock = ElapsedRealtimeClock()

    /**
     * Routes events raised inside the session and auto-retake trackers back into trackCameraEvent.
     */
    private val eventSink = CaptureEventSink()

    private val sessionTracker =
        CameraSessionTracker(
            clock,
            object : NamedSource {
                // Each call yields a fresh id from UniqueIdGenerator rather than a fixed name.
                override fun getName() = UniqueIdGenerator.generateUniqueId()
            },
            eventSink,
        )

    /**
     * Starts a new tracked session and arms a five-second black-screen report for it. With a null
     * engine type it returns null and changes nothing.
     */
    fun beginSession(
        cameraEngineType: CameraEngineType?,
        scene: String,
        expectedPosition: String,
    ): CameraPerformanceSession? {
        val cameraType =
            when (cameraEngineType) {
                // A null engine leaves the current session and its pending check untouched.
                null -> return null
                CameraEngineType.HCAMERA -> CameraPerformanceCameraType.HCAMERA
                CameraEngineType.CAMERAX -> CameraPerformanceCameraType.CAMERAX
            }
        // A check still pending from the previous attempt is withdrawn before the new session is
        // created.
        sessionTracker.currentAttemptSessionId()?.let { cancelBlackScreenCheck(it) }
        // Lens type and actual position start as "unknown", and a blank scene is recorded as
        // "unknown".
        val session =
            sessionTracker.beginSession(
                context = CameraPerformanceSessionContext(
                    cameraType = cameraType,
                    cameraLensType = "unknown",
                    scene = scene.ifBlank { "unknown" },
                    expectedPosition = expectedPosition,
                    actualPosition = "unknown",
                ),
            )
        val sessionId = session.sessionId
        // Clearing this id's token before posting keeps at most one pending check per session id.
        cancelBlackScreenCheck(sessionId)
        // Reports a black screen if the session has not shown a preview within five seconds.
        MainThreadUtils.postDelayedWithToken(
            "camera_performance_black_screen_$sessionId",
            5000L,
        ) {
            // A null result from reportBlackScreen records nothing; a non-null one is handed to
            // settingsStore.
            sessionTracker.reportBlackScreen(sessionId = sessionId)?.let {
                settingsStore.recordCameraUse(it)
            }
        }
        return session
    }

    /**
     * The token must match the one built in beginSession, the fixed prefix plus the session id, or
     * the pending runnable stays queued.
     */
    fun cancelBlackScreenCheck(sessionId: String) {
        MainThreadUtils.removeCallbacks("camera_performance_black_screen_$sessionId")
    }

    /**
     * Flattens an event into LogParams and writes a key only for non-null fields; flags pass
     * through toInt() and float scores are widened to Double.
     */
    private fun trackCameraEvent(event: CameraPerformanceEvent) {
        logEventWithParams(
            "camera_performance",
            LogParams().apply {
                put("type", event.type)
                put("status", event.status)
                event.eventAction?.let { put("event_action", it) }
                event.sessionId?.let { put("session_id", it) }
                event.captureId?.let { put("capture_id", it) }
                event.cameraType?.let { put("camera_type", it.metricValue) }
                event.cameraLensType?.let { put("camera_lens_type", it) }
                event.scene?.let { put("scene", it) }
                event.expectedPosition?.let { put("expected_position", it) }
                // Session-start attempt events leave out actual_position; every other event
                // includes it when set.
                val reportsActualPosition =
                    event.type != "session_start" ||
                        event.status != "attempt"
                if (reportsActualPosition) {
                    event.actualPosition?.let { put("actual_position", it) }
                }
                event.isFirstSession?.let { put("is_first_session", it.toInt()) }
                event.costMs?.let { put("cost_ms", it) }
                event.zeroFrameCostMs?.let { put("zero_frame_cost_ms", it) }
                event.cameraxStreamingCostMs?.let { put("camerax_streaming_cost_ms", it) }
                event.totalMs?.let { put("total_ms", it) }
                event.takePhotoMs?.let { put("take_photo_ms", it) }
                event.algorithmMs?.let { put("algorithm_ms", it) }
                event.cameraCallbackMs?.let { put("camera_callback_ms", it) }
                event.localImageProcessMs?.let { put("local_image_process_ms", it) }
                event.localAlgorithmMs?.let { put("local_algorithm_ms", it) }
                event.serverAlgorithmMs?.let { put("server_algorithm_ms", it) }
                event.imagePostProcessMs?.let { put("image_post_process_ms", it) }
                event.imageConsumptionMs?.let { put("image_consumption_ms", it) }
                event.width?.let { put("image_width", it) }
                event.height?.let { put("image_height", it) }
                event.orientation?.let { put("orientation", it) }
                event.screenOrientation?.let { put("screen_orientation", it) }
                event.rotation?.let { put("rotation", it) }
                event.clarityScore?.let { put("clarity_score", it.toDouble()) }
                event.clarityCostMs?.let { put("clarity_cost_ms", it) }
                event.imageStage?.let { put("image_stage", it) }
                event.clarityAlgo?.let { put("clarity_algo", it) }
                event.isBlurry?.let { put("is_blurry", it.toInt()) }
                event.blurThreshold?.let { put("blur_threshold", it.toDouble()) }
                event.blurScore?.let { put("blur_score", it.toDouble()) }
                event.retakeStrategy?.let { put("retake_strategy", it) }
                event.initialCaptureId?.let { put("initial_capture_id", it) }
                event.retakeCaptureId?.let { put("retake_capture_id", it) }
                event.autoRetakeGroup?.let { put("auto_retake_group", it) }
                event.timeoutFallbackGroup?.let { put("timeout_fallback_group", it) }
                event.selectedSource?.let { put("selected_source", it) }
                event.retakeSkipReason?.let { put("retake_skip_reason", it) }
                event.retakeEligible?.let { put("retake_eligible", it.toInt()) }
                event.focusMs?.let { put("focus_ms", it) }
                event.retakeCaptureMs?.let { put("retake_capture_ms", it) }
                event.initialBlurScore?.let { put("initial_blur_score", it.toDouble()) }
                event.retakeBlurScore?.let { put("retake_blur_score", it.toDouble()) }
                event.blurScoreDelta?.let { put("blur_score_delta", it.toDouble()) }
                event.blurImproved?.let { put("blur_improved", it.toInt()) }
                event.isSessionRunning?.let { put("is_session_running", it.toInt()) }
                event.hasFirstFrame?.let { put("has_first_frame", it.toInt()) }
                event.state?.let { put("state", it) }
                event.count?.let { put("count", it) }
                // Runtime state is sampled only for black_screen events and for
                // preview_observation events past their attempt.
                val shouldAttachRuntimeState =
                    event.status == "black_screen" ||
                        (
                            event.type == "preview_observation" &&
                                event.status != "attempt"
                            )
                // A value already on the event wins. Otherwise the value is 1 when the app is not
                // in the background and 0 when it is, and null omits the key.
                val appActive =
                    event.appActive?.toInt() ?: if (shouldAttachRuntimeState) {
                        if (!ActivityStackManager.inBackground) 1 else 0
                    } else {
                        null
                    }
                appActive?.let { put("app_active", it) }
                // Same precedence as app_active: 1 when the application context holds the camera
                // permission, and 0 otherwise.
                val authStatus =
                    event.authStatus?.toInt() ?: if (shouldAttachRuntimeState) {
                        if (
                            ContextCompat.checkSelfPermission(
                                BaseApplication.getAppContext(),
                                Manifest.permission.CAMERA,
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            0
                        } else {
                            1
                        }
                    } else {
                        null
                    }
                authStatus?.let { put("auth_status", it) }
                event.failStage?.let { put("fail_stage", it) }
                event.imageSource?.let { put("image_source", it) }
                event.imageCount?.let { put("image_count", it) }
                event.isFastShot?.let { put("is_fast_shot", it.toInt()) }
                event.detectionCropMode?.let { put("detection_crop_mode", it) }
                event.errorCode?.let { put("error_code", it) }
                event.errorMessage?.let { put("error_msg", it) }
            },
            false,
        )
    }

    /**
     * Opens tracking for a capture and logs a capture_flow attempt. It snapshots the current
     * session and its context so that later summaries keep them even if the session changes.
     */
    fun startCapture(
        captureId: String,
        imageSource: String,
        takePhotoMs: Long? = null,
        screenOrientation: Int? = null,
    ) {
        // Old records are purged before the new one is added.
        evictExpired(SystemClock.elapsedRealtime())
        val activeSession = sessionTracker.currentSession()
        val currentContext = activeSession?.context
        val state =
            CaptureState(
                captureId = captureId,
                sessionId = activeSession?.sessionId,
                context = currentContext,
                imageSource = imageSource,
                startTimeMs = SystemClock.elapsedRealtime(),
                takePhotoMs = takePhotoMs,
                screenOrientation = screenOrientation,
            )
        // An existing entry with the same id, such as one from registerCaptureSession, is replaced
        // and its start time reset.
        captureStates[captureId] = state
        // Only captures started inside a session get a session mapping.
        state.sessionId?.let { captureSessionMap[captureId] = it }
        trackCameraEvent(
            CameraPerformanceEvent(
                type = "capture_flow",
                status = "attempt",
                eventAction = "attempt",
                sessionId = state.sessionId,
                captureId = captureId,
                cameraType = currentContext?.cameraType,
                cameraLensType = currentContext?.cameraLensType,
                scene = currentContext?.scene,
                imageSource = imageSource,
            ),
        )
    }

    /**
     * Finalizes a capture as failed and logs one fail summary. Unlike succeedCapture, it still
     * reports when no state exists, taking session and context from the current session.
     */
    fun failCapture(
        captureId: String?,
        failStage: String,
        errorMessage: String?,
    ) {
        // A null id, or one already finalized by either outcome, logs nothing.
        captureId ?: return
        if (finalizedCaptureIds.contains(captureId)) return
        // The state moves to the retired map so later image-quality or retake updates can still
        // reach it.
        val state = captureStates.remove(captureId)
        if (state != null) {
            retiredCaptureStates[captureId] = state
        }
        // nowMs is both the stored completion time and the end point of totalMs.
        val nowMs = SystemClock.elapsedRealtime()
        finalizedCaptureIds.add(captureId)
        completedCaptureTimes[captureId] = nowMs
        // Eviction runs after this id is recorded, so it counts toward the completion cap.
        evictExpired(nowMs)
        val currentContext = state?.context ?: sessionTracker.currentSession()?.context
        // totalMs is completion minus start, clamped at zero: a start of 1,000 and a now of 1,850
        // give 850. imageConsumptionMs is measured the same way from the moment applyDetectResult
        // stored its results, and cameraCallbackMs repeats takePhotoMs.
        trackCameraEvent(
            CameraPerformanceEvent(
                type = "capture_flow",
                status = "fail",
                eventAction = "summary",
                sessionId = state?.sessionId ?: sessionTracker.currentSession()?.sessionId,
                captureId = captureId,
                cameraType = currentContext?.cameraType,
                cameraLensType = currentContext?.cameraLensType,
                scene = currentContext?.scene,
                totalMs = state?.let { max(nowMs - it.startTimeMs, 0L) },
                takePhotoMs = state?.takePhotoMs,
                algorithmMs = state?.algorithmMs,
                cameraCallbackMs = state?.takePhotoMs,
                localImageProcessMs = state?.localImageProcessMs,
                localAlgorithmMs = state?.localAlgorithmMs,
                serverAlgorithmMs = state?.serverAlgorithmMs,
                imagePostProcessMs = state?.imagePostProcessMs,
                imageConsumptionMs = state?.imageProcessedTimeMs?.let { max(nowMs - it, 0L) },
                screenOrientation = state?.screenOrientation,
                rotation = state?.rotation,
                retakeStrategy = state?.retakeStrategy,
                autoRetakeGroup = state?.autoRetakeGroup,
                timeoutFallbackGroup = state?.timeoutFallbackGroup,
                selectedSource = state?.selectedSource,
                retakeSkipReason = state?.retakeSkipReason,
                retakeEligible = state?.retakeEligible,
                failStage = failStage,
                imageSource = state?.imageSource,
                isFastShot = state?.isFastShot,
                detectionCropMode = state?.detectionCropMode,
                errorMessage = errorMessage,
            ),
        )
    }

    /**
     * Finalizes a capture as successful. A capture found in neither the active nor the retired map
     * is ignored and no event is logged.
     */
    fun succeedCapture(
        captureId: String?,
        endTimeMs: Long?,
    ) {
        captureId ?: return
        if (finalizedCaptureIds.contains(captureId)) return
        val state = captureStates.remove(captureId) ?: retiredCaptureStates[captureId] ?: return
        // A caller-supplied endTimeMs must be in the elapsedRealtime base, because it is compared
        // with startTimeMs and stored as the completion time; null means now.
        val finalized = endTimeMs ?: SystemClock.elapsedRealtime()
        retiredCaptureStates[captureId] = state
        finalizedCaptureIds.add(captureId)
        completedCaptureTimes[captureId] = finalized
        evictExpired(finalized)
        val currentContext = state.context
        // Unlike the fail summary, this one carries width, height and orientation from
        // applyDetectResult, with durations clamped at zero as there.
        trackCameraEvent(
            CameraPerformanceEvent(
                type = "capture_flow",
                status = "success",
                eventAction = "summary",
                sessionId = state.sessionId,
                captureId = captureId,
                cameraType = currentContext?.cameraType,
                cameraLensType = currentContext?.cameraLensType,
                scene = currentContext?.scene,
                totalMs = max(finalized - state.startTimeMs, 0L),
                takePhotoMs = state.takePhotoMs,
                algorithmMs = state.algorithmMs,
                cameraCallbackMs = state.takePhotoMs,
                localImageProcessMs = state.localImageProcessMs,
                localAlgorithmMs = state.localAlgorithmMs,
                serverAlgorithmMs = state.serverAlgorithmMs,
                imagePostProcessMs = state.imagePostProcessMs,
                imageConsumptionMs = state.imageProcessedTimeMs?.let { max(finalized - it, 0L) },
                width = state.width,
                height = state.height,
                orientation = state.orientation,
                screenOrientation = state.screenOrientation,
                rotation = state.rotation,
                retakeStrategy = state.retakeStrategy,
                retakeEligible = state.retakeEligible,
                autoRetakeGroup = state.autoRetakeGroup,
                timeoutFallbackGroup = state.timeoutFallbackGroup,
                selectedSource = state.selectedSource,
                retakeSkipReason = state.retakeSkipReason,
                imageSource = state.imageSource,
                isFastShot = state.isFastShot,
                detectionCropMode = state.detectionCropMode,
            ),
        )
    }

    /**
     * Links a capture to a session without logging anything. It creates a bare state only when the
     * id is neither active nor finalized, and leaves an existing active state as it is.
     */
    fun registerCaptureSession(
        captureId: String?,
        sessionId: String?,
    ) {
        captureId ?: return
        evictExpired(SystemClock.elapsedRealtime())
        if (finalizedCaptureIds.contains(captureId) || captureStates.containsKey(captureId)) return
        sessionId?.let { captureSessionMap[captureId] = it }
        captureStates[captureId] =
            CaptureState(
                captureId = captureId,
                sessionId = sessionId,
                startTimeMs = SystemClock.elapsedRealtime(),
            )
    }

    /**
     * Reads "capture_id", falling back to "trace_id" and then "traceId"; a null bundle or three
     * missing keys give null.
     */
    fun extractCaptureId(extras: Bundle?): String? = extras?.getString("capture_id")
        ?: extras?.getString("trace_id")
        ?: extras?.getString("traceId")

    /**
     * Copies detection timings, image size and crop mode into the capture's active state. If the
     * capture is not active, including after it was finalized, nothing is stored.
     */
    fun applyDetectResult(
        detectState: PhotoDetectState,
        takePhotoMs: Long?,
    ) {
        // A blank captureId falls back to traceId, as the other detect-state lookups do.
        val captureId = detectState.captureId.ifBlank { detectState.traceId }
        // algorithmMs is kept only when a detection result exists; otherwise null overwrites any
        // earlier value.
        val algorithmMs = detectState.algorithmMs.takeIf { detectState.result != null }
        // The copy is built from the value just read and is written only if the map still holds
        // that value. Otherwise the loop retries on the fresh state, so updates made concurrently
        // by other calls are not lost.
        while (true) {
            val old = captureStates[captureId] ?: return
            val updated =
                old.copy(
                    takePhotoMs = takePhotoMs ?: old.takePhotoMs,
                    algorithmMs = algorithmMs,
                    localAlgorithmMs = detectState.localAlgorithmMs,
                    serverAlgorithmMs = detectState.serverAlgorithmMs,
                    localImageProcessMs = detectState.localImageProcessMs,
                    imagePostProcessMs = detectState.imagePostProcessMs,
                    imageProcessedTimeMs = SystemClock.elapsedRealtime(),
                    width = detectState.width,
                    height = detectState.height,
                    orientation = detectState.orientation,
                    detectionCropMode = detectState.result?.let { detectResult ->
                        val resultType =
                            when (detectResult.result) {
                                is DetectResult.LocalSDKResult -> PackPhotoDetectResult.ResultType.LOCAL
                                is DetectResult.ServerResult -> PackPhotoDetectResult.ResultType.SERVER
                            }
                        // Locale.US fixes the lowercasing regardless of device locale, giving
                        // "local" or "server".
                        resultType.name.lowercase(Locale.US)
                    },
                )
            // replace compares with the value read above by data-class equality.
            if (captureStates.replace(captureId, old, updated)) return
        }
    }

    /**
     * Logs an image_quality event for one image. Session and context come from the capture's
     * active or retired state, else from the current session, while the event's capture_id is
     * imageCaptureId.
     */
    fun reportImageQuality(
        detectState: PhotoDetectState,
        clarity: CameraPerformanceClarity?,
        imageCaptureId: String,
        retakeStrategy: String,
    ) {
        val captureId = detectState.captureId.ifBlank { detectState.traceId }
        val state = captureStates[captureId] ?: retiredCaptureStates[captureId]
        val context = state?.context ?: sessionTracker.currentSession()?.context
        val blurInfo = extractBlurInfo(detectState)
        // A detect-state width or height of zero or less is replaced by the clarity value, and
        // clarity_algo is written only when clarity is present.
        trackCameraEvent(
            CameraPerformanceEvent(
                type = "image_quality",
                status = "success",
                sessionId = state?.sessionId ?: sessionTracker.currentSession()?.sessionId,
                captureId = imageCaptureId,
                cameraType = context?.cameraType,
                cameraLensType = context?.cameraLensType,
                scene = context?.scene,
                width = detectState.width.takeIf { it > 0 } ?: clarity?.width,
                height = detectState.height.takeIf { it > 0 } ?: clarity?.height,
                orientation = detectState.orientation,
                clarityScore = clarity?.score,
                clarityCostMs = clarity?.costMs,
                imageStage = "after_local_process",
                clarityAlgo = clarity?.let { "laplacian_variance" },
                isBlurry = blurInfo?.isBlurry,
                blurThreshold = blurInfo?.blurThreshold,
                blurScore = blurInfo?.blurScore,
                retakeStrategy = retakeStrategy,
                imageSource = state?.imageSource,
            ),
        )
    }

    /**
     * Returns null without a local detection result. The threshold is tried from the result
     * property, then its JSON, then the request params; the score from the property, then the
     * JSON. Each next source is used only when the previous yields null.
     */
    private fun extractBlurInfo(detectState: PhotoDetectState): BlurInfo? {
        val localResult = detectState.result?.localResult ?: return null
        val json = ExtensionUtils.toSafeString(localResult.result.toJSON())
        val threshold =
            ExtensionUtils.tryOrDefault({ localResult.result.blurThreshold.toDouble() }, null)
                ?: parseJsonDouble(json, "blur_threshold", "blurThreshold")
                ?: ExtensionUtils.tryOrDefault({ localResult.params?.blur_threshold?.toDouble() }, null)
        val blurScore =
            ExtensionUtils.tryOrDefault({ localResult.result.blurScore.toDouble() }, null)
                ?: parseJsonDouble(json, "blur_score", "blurScore", "blur")
        // isBlurry comes only from the status code: 1 for either blur-check failure and 0
        // otherwise, independent of the numbers found above.
        val isBlurry =
            if (
                detectState.statusCode == PhotoRecognizeStatus.STATUS_CHECK_BLUR_FAILED.code ||
                detectState.statusCode == PhotoRecognizeStatus.STATUS_CHECK_BLUR_FAILED_FOR_NOT_QUESTION_TAB.code
            ) {
                1
            } else {
                0
            }
        return BlurInfo(isBlurry, threshold, blurScore)
    }

    // Returns the first key's value that is present and not NaN.
    private fun parseJsonDouble(
        json: String,
        vararg keys: String,
    ): Double? {
        // Blank input skips JSON parsing and yields null.
        if (json.isBlank()) return null
        // Malformed text makes the JSONObject constructor throw, and the call then returns the
        // null default.
        return ExtensionUtils.tryOrDefault({
            val jsonObject = JSONObject(json)
            for (key in keys) {
                if (jsonObject.has(key)) {
                    // optDouble gives NaN for a non-numeric value, so that key is skipped:
                    // {"blur_score":"abc","blurScore":12.5} returns 12.5.
                    val value = jsonObject.optDouble(key)
                    if (!value.isNaN()) {
                        return@tryOrDefault value
                    }
                }
            }
            null
        }, null)
    }

    /**
     * Builds the tracker for a blur-triggered auto retake, taking session and context from the
     * capture's state or the current session. Its trailing callback, whenever the tracker runs it,
     * marks the capture's retakeStrategy as "refocus".
     */
    fun createBlurAutoRetakeReporter(
        captureId: String,
        initialBlurScore: Double,
        minBlurScore: Double?,
    ): AutoRetakeTracker {
        val state = captureStates[captureId] ?: retiredCaptureStates[captureId]
        val session = sessionTracker.currentSession()
        return AutoRetakeTracker(
            captureId,
            state?.sessionId ?: session?.sessionId,
            state?.context ?: session?.context,
            initialBlurScore,
            minBlurScore,
            clock,
            eventSink,
        ) {
            val refocusing = { captureState: CaptureState ->
                captureState.copy(retakeStrategy = "refocus")
            }
            // Both maps are updated because the capture may already be finalized when the callback
            // runs. Each loop ends when the id is absent or the swap succeeds.
            while (true) {
                val old = captureStates[captureId] ?: break
                if (captureStates.replace(captureId, old, refocusing(old))) break
            }
            while (true) {
                val old = retiredCaptureStates[captureId] ?: break
                if (retiredCaptureStates.replace(captureId, old, refocusing(old))) break
            }
        }
    }

    /**
     * Returns null when the key is absent or its value is NaN or infinite. A key holding a
     * non-double value reads as Bundle's default 0.0.
     */
    fun getFiniteDouble(
        bundle: Bundle,
        key: String,
    ): Double? = if (!bundle.containsKey(key)) {
        null
    } else {
        bundle.getDouble(key).takeIf { !it.isInfinite() && !it.isNaN() }
    }

    /**
     * Looks in the active map, then the retired map, then the session map. The result is null when
     * none knows the id, as after eviction.
     */
    fun getSessionId(captureId: String?): String? {
        captureId ?: return null
        return captureStates[captureId]?.sessionId
            ?: retiredCaptureStates[captureId]?.sessionId
            ?: captureSessionMap[captureId]
    }

    /**
     * False both when the capture's session is unknown and when it differs from the tracker's
     * current session.
     */
    fun isCurrentSession(captureId: String): Boolean {
        val sessionId = getSessionId(captureId) ?: return false
        return sessionId == sessionTracker.currentSession()?.sessionId
    }

    /**
     * Stores the crop-flow retake decisions on the capture in both maps, turning retakeEligible
     * into 1 or 0. An id in neither map is ignored.
     */
    fun recordRetakeContext(
        captureId: String,
        flowInfo: CaptureCropFlowInfo,
    ) {
        val updated = { state: CaptureState ->
            state.copy(
                retakeStrategy = flowInfo.retakeStrategy,
                retakeEligible = flowInfo.retakeEligible?.let { if (it) 1 else 0 },
                autoRetakeGroup = flowInfo.autoRetakeGroup,
                timeoutFallbackGroup = flowInfo.timeoutFallbackGroup,
                selectedSource = flowInfo.selectedSource,
                retakeSkipReason = flowInfo.retakeSkipReason,
            )
        }
        while (true) {
            val old = captureStates[captureId] ?: break
            if (captureStates.replace(captureId, old, updated(old))) break
        }
        while (true) {
            val old = retiredCaptureStates[captureId] ?: break
            if (retiredCaptureStates.replace(captureId, old, updated(old))) break
        }
    }

    /**
     * Metrics for one capture. It is never changed in place but replaced by copies; startTimeMs is
     * elapsedRealtime at creation and drives both the TTL and totalMs.
     */
    private data class CaptureState(
        val captureId: String,
        val sessionId: String? = null,
        val context: CameraPerformanceSessionContext? = null,
        val imageSource: String? = null,
        val startTimeMs: Long,
        val takePhotoMs: Long? = null,
        val algorithmMs: Long? = null,
        val localAlgorithmMs: Long? = null,
        val serverAlgorithmMs: Long? = null,
        val localImageProcessMs: Long? = null,
        val imagePostProcessMs: Long? = null,
        val imageProcessedTimeMs: Long? = null,
        val width: Int? = null,
        val height: Int? = null,
        val orientation: Int? = null,
        val isFastShot: Int? = null,
        val detectionCropMode: String? = null,
        val screenOrientation: Int? = null,
        val rotation: Int? = null,
        val retakeStrategy: String = "none",
        val retakeEligible: Int? = null,
        val autoRetakeGroup: String? = null,
        val timeoutFallbackGroup: String? = null,
        val selectedSource: String? = null,
        val retakeSkipReason: String? = null,
    )

    /**
     * Blur data for image_quality events; isBlurry is 1 or 0.
     */
    private data class BlurInfo(
        val isBlurry: Int,
        val blurThreshold: Double?,
        val blurScore: Double?,
    )

    /**
     * elapsedRealtime is monotonic and keeps counting during sleep, so durations stay valid across
     * wall-clock changes.
     */
    private class ElapsedRealtimeClock : Clock {
        override fun now() = SystemClock.elapsedRealtime()
    }

    /**
     * Lets the session and auto-retake trackers emit through the same field mapping and event name
     * as this object.
     */
    private class CaptureEventSink : PerformanceListener {
        override fun report(event: CameraPerformanceEvent) {
            trackCameraEvent(event)
        }
    }
}

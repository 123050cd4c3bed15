/*
 * Answers a bridge request to check or to request microphone permission. The outcome is a success
 * result whose data holds result 1 or 0. handleAudioPermission picks one case from the activity,
 * the shouldApply flag in the input JSON and the current grant state. It shows a toast when it
 * cannot request or when the user denies. Every path except cancellation ends in
 * buildAndLogFinalResult, which logs the case, sends a stability event with a numeric case code,
 * and builds the result.
 */
package com.ss.android.business.web.bridge.single

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bytedance.sdk.bridge.model.BridgeResult
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.PermissionHandlerHost
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.commonbusiness.context.track.DevFeatureTracker
import app.toast.ToastManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.LazyThreadSafetyMode
import logging.Logger
import org.json.JSONObject

object AudioPermissionJsbHandler {

    /**
     * Looked up by name on first use, so the id is 0 when the resource is absent, and the toasts
     * then fall back to a fixed English text. NONE mode takes no lock, so concurrent first reads
     * may each run the lookup.
     */
    private val audioPermissionTipsResId by lazy(LazyThreadSafetyMode.NONE) {
        BaseApplication.instance.resources.getIdentifier(
            "g_live_tutor_request_permission_tips",
            "string",
            BaseApplication.instance.packageName
        )
    }

    /**
     * 处理音频权限请求
     *
     * @return 权限检查和请求的最终结果
     */
    suspend fun handleAudioPermission(activity: Activity?, inputDataString: String): BridgeResult {
        // With no activity nothing can be checked, so the answer is not granted and the input is
        // never parsed.
        if (activity == null) {
            return buildAndLogFinalResult(
                finalCase = "NO_ACTIVITY",
                shouldApply = false,
                finalGranted = false,
                currentGranted = false,
                requested = false
            )
        }
        return try {
            val inputJson = JSONObject(inputDataString)
            // Only the integer 1 asks for a request; a missing key or any other value means check
            // only. Example: {"shouldApply":1} may prompt, while {} just checks.
            val shouldApply = inputJson.optInt("shouldApply", 0) == 1

            // Check-only mode never prompts or toasts, and reports the same value as both initial
            // and final grant state.
            if (!shouldApply) {
                val checkGranted = ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
                return buildAndLogFinalResult(
                    finalCase = if (checkGranted) "CHECK_ONLY_GRANTED" else "CHECK_ONLY_DENIED",
                    shouldApply = false,
                    finalGranted = checkGranted,
                    currentGranted = checkGranted,
                    requested = false
                )
            }

            val currentPermissionStatus = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED

            // Already granted, so no dialog is shown and the request is recorded as not made.
            if (currentPermissionStatus) {
                return buildAndLogFinalResult(
                    finalCase = "HAS_PERMISSION_NO_REQUEST",
                    shouldApply = true,
                    finalGranted = true,
                    currentGranted = true,
                    requested = false
                )
            }

            // Only a PermissionHandlerHost exposes permissionRequester. Any other activity gets a
            // toast and a not-granted result, with no dialog.
            if (activity !is PermissionHandlerHost) {
                // Posted so the toast is shown on the main thread whatever dispatcher this suspend
                // function runs on.
                MainThreadUtils.post {
                    ToastManager.ToastBuilderFactory.create(activity).showUnlessShowing(
                        if (audioPermissionTipsResId != 0) getString(audioPermissionTipsResId) else "Access to microphone needed"
                    )
                }
                return buildAndLogFinalResult(
                    finalCase = "NOT_EXTENDED_ACTIVITY_CANNOT_REQUEST",
                    shouldApply = true,
                    finalGranted = false,
                    currentGranted = currentPermissionStatus,
                    requested = false
                )
            }

            // Suspends until the requester's callback delivers a result map; a missing
            // RECORD_AUDIO entry counts as denied. The isActive check stops a callback that
            // arrives after cancellation or completion from resuming the continuation again.
            val permissionRequestSucceeded = suspendCancellableCoroutine<Boolean> { continuation ->
                activity.permissionRequester.requestPermissions(listOf(Manifest.permission.RECORD_AUDIO)) { resultMap ->
                    if (continuation.isActive) {
                        continuation.resume(resultMap[Manifest.permission.RECORD_AUDIO] ?: false)
                    }
                }
            }
            // After a denial, the rationale check separates a user who can still be asked again
            // from one for whom no dialog appears or who chose not to be asked again.
            val permissionStatus = if (permissionRequestSucceeded) {
                "REQUEST_GRANTED"
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
                "REQUEST_DENIED_CAN_ASK_AGAIN"
            } else {
                "REQUEST_DENIED_NO_DIALOG_OR_NEVER_ASK"
            }
            // 权限被拒绝时，弹窗提示用户
            if (!permissionRequestSucceeded) {
                // The same toast as for non-host activities, shown for both denial cases.
                MainThreadUtils.post {
                    ToastManager.ToastBuilderFactory.create(activity).showUnlessShowing(
                        if (audioPermissionTipsResId != 0) getString(audioPermissionTipsResId) else "Access to microphone needed"
                    )
                }
            }
            // In this branch currentPermissionStatus is always false, since the granted case
            // returned earlier.
            buildAndLogFinalResult(
                finalCase = permissionStatus,
                shouldApply = true,
                finalGranted = permissionRequestSucceeded,
                currentGranted = currentPermissionStatus,
                requested = true
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, rather than being turned into a
            // not-granted result by the catch below.
            throw e
        } catch (e: Exception) {
            // Any other exception, including malformed input JSON, gives a not-granted success result
            // that is logged with shouldApply=false.
            buildAndLogFinalResult(
                finalCase = "EXCEPTION_${e::class.java.simpleName}",
                shouldApply = false,
                finalGranted = false,
                currentGranted = false,
                requested = false
            )
        }
    }

    /**
     * 构建最终结果并记录debugLog
     */
    private fun buildAndLogFinalResult(
        finalCase: String,
        shouldApply: Boolean,
        finalGranted: Boolean,
        currentGranted: Boolean,
        requested: Boolean
    ): BridgeResult {
        // One log line per call records all inputs of the decision together with the final case.
        Logger.i(
            "AudioPermissionJsbHandler", "audio_permission_result: shouldApply=$shouldApply, " +
                    "initialGranted=$currentGranted, requested=$requested, " +
                    "finalGranted=$finalGranted, case=$finalCase"
        )
        // Errors from the tracker are swallowed, so the bridge result below is still built if
        // reporting fails.
        kotlin.runCatching {
            DevFeatureTracker.logDevFeatureStability("audio_permission_jsb") {
                put("method", if (shouldApply) "apply" else "check")
                put("success", if (finalGranted) "1" else "0")
                // old_status is the grant state before any request was made.
                put("old_status", if (!currentGranted) "0" else "1")
                put("int_1", if (requested) 1 else 0)
                // Each named case maps to a fixed code from 1 to 8, any EXCEPTION_ case maps to 9,
                // and anything else maps to 0. Example: EXCEPTION_JSONException gives status 9,
                // and the raw string goes in extra.
                put("status", when (finalCase) {
                    "NO_ACTIVITY" -> 1
                    "HAS_PERMISSION_NO_REQUEST" -> 2
                    "REQUEST_GRANTED" -> 3
                    "REQUEST_DENIED_CAN_ASK_AGAIN" -> 4
                    "REQUEST_DENIED_NO_DIALOG_OR_NEVER_ASK" -> 5
                    "NOT_EXTENDED_ACTIVITY_CANNOT_REQUEST" -> 6
                    "CHECK_ONLY_GRANTED" -> 7
                    "CHECK_ONLY_DENIED" -> 8
                    else -> when {
                        finalCase.startsWith("EXCEPTION_") -> 9
                        else -> 0
                    }
                })
                put("extra", finalCase)
            }
        }

        // The bridge call always succeeds here; the grant outcome lives only in the result field,
        // 1 for granted and 0 otherwise.
        val resultJson = JSONObject().apply {
            put("result", if (finalGranted) 1 else 0)
        }
        return BridgeResult.createSuccessResult(data = resultJson)
    }
}

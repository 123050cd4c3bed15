/*
 * Reports the outcome of one photo detection attempt when an SDK recognize observation arrives,
 * and is called as a function value. It stops early when the attempt has no detect result.
 * Otherwise it sends an SDK status event, then an auto-frame event built from the attempt's boxes,
 * then upload tracking when an upload key exists, and finally a dev status event whose fields are
 * split across three JSON objects.
 */
package com.ss.android.business.takephoto

import com.welsato.common.track.EventTracker
import com.welsato.common.track.LogParams
import com.ss.android.business.common.CommonBusinessTracker
import com.ss.android.common.utility.extension.asIntOr
import com.ss.android.eventgenerator.monitor.OcrSdkMonitor
import com.ss.common.ehiphoto.AttemptResult
import com.ss.common.ehiphoto.CandidateProvider
import com.ss.common.ehiphoto.PackPhotoDetectResult
import com.ss.commonbusiness.context.PageInfoPair
import com.ss.commonbusiness.context.track.TrackReporter
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

class CreateSDKRecognizeFeedbackTaskCallback(
  private val resultMap: AttemptResult,
  private val traceId: String,
  private val trackHandler: PageInfoPair?,
  private val onRejectedImageUploaded: ((String, AttemptResult) -> Unit)?
) : (TakePhotoProcess.SDKRecognizeObservation?) -> Unit {

    override fun invoke(observation: TakePhotoProcess.SDKRecognizeObservation?) {
        val detectResult = resultMap.detectResult
        detectResult ?: return
        val isAccepted = resultMap.isPass
        // A missing observation, a missing map entry or a non-integer value all fall back to 0
        // rejects.
        val continuousRejectNum = observation?.outputMap?.get("stateMachinePrePC").asIntOr(null)
                ?: 0
        val isPassValue = if (isAccepted) "1" else "0"
        TrackReporter.onEvent("ocr_sdk_status", null, LogParams().apply {
            put("trace_id", traceId)
            put("continuous_reject_num", continuousRejectNum)
            put("is_pass", isPassValue)
        })

        detectResult.attempt?.result?.run {
            // The last two entries are dropped, so a size of 6 keeps the first four, and a size of
            // 2 or less gives an empty list.
            val originCoordinate = if (this.midboundingBox.size > 2) {
                this.midboundingBox.toList()
                        .subList(0, this.midboundingBox.size - 2)
            } else {
                emptyList()
            }
            // Each box keeps only its first four values and shorter boxes are dropped, so two
            // boxes of five values flatten to eight numbers.
            val docCoordinate = this.boundingBoxes
                    .mapNotNull {
                        it.toList().let { list ->
                            if (list.size >= 4) list.subList(0, 4) else null
                        }
                    }.flatten()
            // A status that cannot be read as an integer is reported as code "-1".
            val status = this.status.asIntOr(-1) ?: -1
            val cost = this.detectionCost
            TrackReporter.onEvent("auto_frame_status", trackHandler, LogParams().apply {
                put("trace_id", traceId)
                put("coordinate_output", docCoordinate)
                put("choose_coordinate_output", originCoordinate)
                put("code", status.toString())
                put("sdk_duration", cost)
            })
        }

        (observation?.uploadResult?.get("tos_key") as? String)?.run {
            // Only rejected attempts go to the callback, while the tracking below runs whether or
            // not the attempt passed.
            if (!isAccepted) {
                onRejectedImageUploaded?.invoke(this, resultMap)
            }
            // A local candidate is tracked as LOCAL and a server candidate as SERVER, keyed by the
            // uploaded key.
            CommonBusinessTracker.track(
                    scene = resultMap.scene,
                    filterType = resultMap.stage,
                    key = this,
                    resultType = when (detectResult.candidate) {
                        is CandidateProvider.LocalCandidate -> PackPhotoDetectResult.ResultType.LOCAL
                        is CandidateProvider.ServerCandidate -> PackPhotoDetectResult.ResultType.SERVER
                    }
            )
            CommonBusinessTracker.reportEvent(traceId = traceId, key = this)
        }

        val errorCode = resultMap.errorCode
        val msg = detectResult.msg
        val result = if (isAccepted) 1 else 0
        // params collects every field, paramsCat holds error_code and result, and paramsMet holds
        // only the reject count; error_code and error_message are added only when present.
        val params = JSONObject()
        val paramsCat = JSONObject()
        val paramsMet = JSONObject()
        try {
            params.put("continuous_reject_num", continuousRejectNum)
            paramsMet.put("continuous_reject_num", continuousRejectNum)
            if (errorCode != null) {
                params.put("error_code", errorCode)
                paramsCat.put("error_code", errorCode)
            }
            if (msg != null) {
                params.put("error_message", msg)
            }
            params.put("result", result)
            paramsCat.put("result", result)
            params.put("trace_id", traceId)
            EventTracker.trackEvent(trackHandler, "dev_ocr_sdk_status", paramsCat, paramsMet, params, true)
        } catch (e: JSONException) {
            Logger.error(OcrSdkMonitor.TAG, "error in ${OcrSdkMonitor.TAG} logDevOcrSdkStatus ${e.localizedMessage}")
        }
    }
}

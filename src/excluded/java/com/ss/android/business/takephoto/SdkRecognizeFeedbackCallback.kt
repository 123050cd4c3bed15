/*
 * Turns a finished photo detection into tracking output. It logs the ocr_sdk_status and
 * auto_frame_status session events and reports rejected uploads with a tos key. It also records
 * crop scope and question binding, then tracks dev_ocr_sdk_status. Everything is skipped when
 * resultMap.result is null. A null observation only removes the metrics and tos key, so the reject
 * count falls back to 0 and the tos-key steps are skipped.
 */
package com.ss.android.business.takephoto

import com.welsato.common.track.EventTracker
import com.welsato.common.track.LogParams
import com.ss.android.business.common.CropLogger
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.eventgenerator.monitor.SolvingDevTrackHelper
import com.ss.common.ehiphoto.DetectResult
import com.ss.common.ehiphoto.PackPhotoDetectResult
import com.ss.common.ehiphoto.PhotoDetectState
import com.ss.commonbusiness.context.PageTrackHandler
import com.ss.commonbusiness.context.track.logEventToSession
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the function type directly, so an instance can be passed wherever a callback taking a
 * nullable observation is expected.
 */
internal class SdkRecognizeFeedbackCallback(
    private val resultMap: PhotoDetectState,
    private val traceId: String,
    private val trackHandler: PageTrackHandler,
    private val onRejectedImageUploaded: ((String, PhotoDetectState) -> Unit)?
) : (TakePhotoProcess.SDKRecognizeObservation?) -> Unit {
    override fun invoke(observation: TakePhotoProcess.SDKRecognizeObservation?) {
        val result = resultMap.result
        if (result != null) {
            val isPass = resultMap.isEnabled
            val isPassInt = if (isPass) 1 else 0
            val metricsMap =
                if (observation != null) {
                    observation.metrics
                } else {
                    null
                }
            // The stateMachinePrePC metric becomes 0 when the observation or key is missing or the
            // value doesn't parse.
            val continuousRejectImage = ExtensionUtils.toIntOrDefault(
                metricsMap?.get("stateMachinePrePC"),
                null
            ) ?: 0
            val ocrParams = LogParams()
            ocrParams.put("trace_id", traceId)
            ocrParams.put("continuous_reject_num", continuousRejectImage)
            // is_pass is sent as a string here, but dev_ocr_sdk_status sends it as an int.
            ocrParams.put("is_pass", if (isPass) "1" else "0")
            // This event is logged with a null track handler, while auto_frame_status uses
            // trackHandler.
            logEventToSession("ocr_sdk_status", null, ocrParams)
            val localData = result.localResult
            if (localData != null) {
                val data = localData.result
                if (data != null) {
                    // Drops the last two values of midboundingBox. For example, size 6 yields the
                    // first 4, and size 2 or less yields an empty list.
                    val chooseBox = if (data.midboundingBox.size > 2) data.midboundingBox.toList().subList(0, data.midboundingBox.size - 2) else listOf()
                    // Keeps the first four values of each box and drops boxes with fewer than
                    // four. For example, [x1,y1,x2,y2,score] becomes [x1,y1,x2,y2].
                    val positions = data.boundingBoxes.mapNotNull { position ->
                        val pos = position
                        if (pos.size >= 4) {
                            pos.toList().subList(0, 4)
                        } else {
                            null
                        }
                    }
                    val coordinate = positions.toList()
                    // The code is -1 when data.status can't be read as an int.
                    val status = ExtensionUtils.toIntOrDefault(data.status, -1) ?: -1
                    val durationTime = data.detectionCost
                    val frameParams = LogParams()
                    frameParams.put("trace_id", traceId)
                    frameParams.put("coordinate_output", coordinate)
                    frameParams.put("choose_coordinate_output", chooseBox)
                    frameParams.put("code", status.toString())
                    frameParams.put("sdk_duration", durationTime)
                    logEventToSession("auto_frame_status", trackHandler, frameParams)
                }
            }
            // tos_key is used only if the extras hold it as a String.
            val tosKey = if (observation != null) {
                observation.extras?.get("tos_key") as? String
            } else {
                null
            }
            // Without a tos key, the rejection callback, crop scope logging and question binding
            // are all skipped.
            if (tosKey != null) {
                // The callback fires only for images whose detection state is not enabled.
                if (!isPass) {
                    onRejectedImageUploaded?.invoke(tosKey, resultMap)
                }
                CropLogger.logCropScope(
                    photoFrom = resultMap.token,
                    tosKey = tosKey,
                    detectScopeModel = resultMap.detectMode,
                    scopeState = when (result.result) {
                        is DetectResult.ServerResult -> PackPhotoDetectResult.ResultType.SERVER
                        is DetectResult.LocalResult -> PackPhotoDetectResult.ResultType.LOCAL
                    }
                )
                CropLogger.bindQuestionId(
                    questionType = traceId,
                    key = tosKey
                )
            }
            val resultCode = resultMap.resultCode
            val resultMsg = result.msg
            // params gets every field plus trace_id. paramsCat gets error_code and result, and
            // paramsMet gets only continuous_reject_num.
            val params = JSONObject()
            val paramsCat = JSONObject()
            val paramsMet = JSONObject()
            try {
                params.put("continuous_reject_num", continuousRejectImage)
                paramsMet.put("continuous_reject_num", continuousRejectImage)
                if (resultCode != null) {
                    params.put("error_code", resultCode)
                    paramsCat.put("error_code", resultCode)
                }
                if (resultMsg != null) {
                    params.put("error_message", resultMsg)
                }
                params.put("result", isPassInt)
                paramsCat.put("result", isPassInt)
                params.put("trace_id", traceId)
                EventTracker.trackEvent(trackHandler, "dev_ocr_sdk_status", paramsCat, paramsMet, params, true)
            } catch (e: JSONException) {
                val tag = SolvingDevTrackHelper.TAG
                Logger.e(tag, "error in $tag logDevOcrSdkStatus ${e.localizedMessage}")
            }
        }
    }
}

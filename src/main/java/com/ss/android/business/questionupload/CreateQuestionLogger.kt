/*
 * Reports one create-question attempt: it first forwards the upload details to the image-upload
 * event, then derives duration, retry and status flags and spreads them over category, metrics and
 * extra JSON objects sent as the dev_solve_create_question monitor event.
 */
package com.ss.android.business.questionupload

import android.os.Bundle
import com.welsato.common.track.EventConstants
import com.welsato.common.track.TrackEventHandler
import com.ss.android.common.utility.extension.toStringOrDefault
import com.ss.android.eventgenerator.monitor.SolvingDevTrackHelper
import logging.Logger
import network.NetworkStatusHelper
import org.json.JSONException
import org.json.JSONObject
import track.EventTracker.TrackingDefaults
import uploadlog.EventLogger

object CreateQuestionLogger {

  fun logDevSolveCreateQuestion(
    trackEventHandler: TrackEventHandler?,
    page: String?,
    fromPage: String?,
    extraParamsBundle: Bundle,
    lastErrorCode: Int,
    uploadImageInfoList: List<Int>?,
    uploadImageDoneTime: Long,
    createQuestionStartTime: Long,
    isSameImageCheck: Boolean,
    uploadRetryCount: Int,
    isSupportRetry: (() -> Boolean)?,
    questionId: Long,
    uploadImageId: String?,
    errorCode: Int,
    lastErrorMsgInfo: String?,
    uploadTaskStart: Long,
    inputText: String?
  ) {
    // Called before the elapsed time is read, so duration also includes this call.
    EventLogger.logUploadImage(
      trackEventHandler,
      extraParamsBundle,
      questionId,
      uploadImageId,
      lastErrorCode,
      uploadImageInfoList,
      uploadImageDoneTime,
      createQuestionStartTime,
      errorCode,
      lastErrorMsgInfo
    )
    // 总耗时
    val totalCost = (System.currentTimeMillis() - uploadTaskStart).toInt()
    // A null callback or one returning false gives 0; only a true result gives 1.
    val isEnableRetry = if (isSupportRetry?.invoke() == true) 1 else 0
    val netStatus = NetworkStatusHelper.getNetStatus()
    val stringQuestionId = questionId.toString()
    // Any non-zero code counts as failure: errorCode 0 gives status 0, while -1 or 500 gives 1.
    val resultStatus = if (errorCode == 0) 0 else 1
    // A missing traceId key yields null, and trace_id is then left out of the payload.
    val traceId = extraParamsBundle.get("traceId")?.toStringOrDefault("")
    val intIsSameImageCheck = if (isSameImageCheck) 1 else 0
    // Category gets enable_retry, error_code, is_retry, net_status and status, metrics gets
    // duration and retry_count, and logExtra gets all of these plus the optional fields.
    val metricsEvent = JSONObject()
    val categoryEvent = JSONObject()
    val logExtra = JSONObject()
    try {
      logExtra.put("duration", totalCost)
      metricsEvent.put("duration", totalCost)
      logExtra.put("enable_retry", isEnableRetry)
      categoryEvent.put("enable_retry", isEnableRetry)
      logExtra.put("error_code", errorCode)
      categoryEvent.put("error_code", errorCode)
      // Put even when null; org.json then removes the key instead of storing a null.
      logExtra.put("error_message", lastErrorMsgInfo)
      if (fromPage != null) {
        logExtra.put("from_page", fromPage)
      }
      if (uploadImageId != null) {
        logExtra.put("img_id", uploadImageId)
      }
      // is_retry comes from the same-image check flag, not from uploadRetryCount.
      logExtra.put("is_retry", intIsSameImageCheck)
      categoryEvent.put("is_retry", intIsSameImageCheck)
      logExtra.put("net_status", netStatus)
      categoryEvent.put("net_status", netStatus)
      if (page != null) {
        logExtra.put("page", page)
      }
      logExtra.put("question_id", stringQuestionId)
      logExtra.put("retry_count", uploadRetryCount)
      metricsEvent.put("retry_count", uploadRetryCount)
      logExtra.put("status", resultStatus)
      categoryEvent.put("status", resultStatus)
      if (traceId != null) {
        logExtra.put("trace_id", traceId)
      }
      if (inputText != null) {
        logExtra.put("input_text", inputText)
      }
      // Reached only if every put succeeds; a JSONException earlier means no event is sent.
      TrackingDefaults.trackEventWithDefaults(
        EventConstants.MONITOR,
        trackEventHandler,
        "dev_solve_create_question",
        categoryEvent,
        metricsEvent,
        logExtra,
        false,
        0
      )
    } catch (e: JSONException) {
      val tag = SolvingDevTrackHelper.TAG
      Logger.e(tag, "error in $tag logDevSolveCreateQuestion ${e.localizedMessage}")
    }
  }
}

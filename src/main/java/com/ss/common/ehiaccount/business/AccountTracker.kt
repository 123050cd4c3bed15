/*
 * Sends account-flow analytics events through EventTracker with the supplied TrackEventHandler.
 * Each sign-in or sign-up outcome logs a named event. When a params map is given, it also logs a
 * click result whose extra map starts with sign_type and result and then takes every params entry,
 * so a params key with either name replaces that value. Login outcomes are sent with immediately =
 * true and sign-up outcomes with false. The companion reports stability events without a handler.
 */
package com.ss.common.ehiaccount.business

import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEventHandler
import com.ss.commonbusiness.context.track.EventTracker
import java.io.Serializable

class AccountTracker(
  val logger: TrackEventHandler
) {
  fun trackAccountChoose(channel: String, type: String) {
    EventTracker.logEvent("account_choose", logger, "channel" to channel, "type" to type,
        immediately = false)
  }

  fun trackUserProfile(name: String, grade: String) {
    EventTracker.logEvent("user_profile", logger, "name" to name, "grade" to grade,
        immediately = false)
  }

  fun trackLoginFail(type: String, channel: String, logId: String?, params: Map<String,
      Serializable>?) {
    EventTracker.logEvent("login_fail", logger, "type" to type, "channel" to channel,
        "log_id" to logId, immediately = true)
    // A null params skips the click-result log entirely, while an empty map still logs it with
    // only sign_type and result.
    params?.let {
      CommonEventTracker.logClickResult(logger, extra = hashMapOf<String, Any?>(
          "sign_type" to channel,
          "result" to "fail"
      ).apply {
        putAll(params)
      })
    }
  }

  fun trackLoginSuccess(channel: String, params: Map<String, Serializable>?) {
    EventTracker.logEvent("login_success", logger, "scene" to "normal", "channel" to channel,
        immediately = true)
    params?.let {
      CommonEventTracker.logClickResult(logger, extra = hashMapOf<String, Any?>(
          "sign_type" to channel,
          "result" to "sign_in_succeed"
      ).apply {
        putAll(params)
      })
    }
  }

  fun trackSignUpFail(type: String, channel: String, params: Map<String, Serializable>?) {
    EventTracker.logEvent("sign_up_fail", logger, "type" to type, "channel" to channel,
        immediately = false)
    params?.let {
      CommonEventTracker.logClickResult(logger, extra = hashMapOf<String, Any?>(
          "sign_type" to channel,
          "result" to "fail"
      ).apply {
        putAll(params)
      })
    }
  }

  fun trackSignUpSuccess(channel: String, params: Map<String, Serializable>?) {
    EventTracker.logEvent("sign_up_success", logger, "channel" to channel, immediately = false)
    params?.let {
      CommonEventTracker.logClickResult(logger, extra = hashMapOf<String, Any?>(
          "sign_type" to channel,
          "result" to "sign_up_succeed"
      ).apply {
        putAll(params)
      })
    }
  }

  companion object StabilityReporter {
    fun reportStability(
      event: String,
      eventId: String,
      result: Boolean,
      errorCode: Int?,
      errorMsg: String?
    ) {
      EventTracker.logEventWithParams("dev_feature_stability", LogParams().apply {
        put("type", event)
        put("scene", eventId)
        // status is 0 on success and 1 on failure. error_code and error_message are added only
        // when non-null, so a call without them carries just type, scene and status.
        put("status", if (result) 0 else 1)
        errorCode?.let { put("error_code", it) }
        errorMsg?.let { put("error_message", it) }
      }, false)
    }
  }
}

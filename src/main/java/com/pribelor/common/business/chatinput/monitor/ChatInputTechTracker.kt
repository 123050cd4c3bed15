/*
 * Each method sends one stability event through logDevFeatureStability. The call is wrapped in
 * runCatching, so any exception thrown while logging is swallowed and never reaches the caller.
 * The object keeps no state, so the methods can be called in any order.
 */
package com.pribelor.common.business.chatinput.monitor

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logDevFeatureStability

/** 用于采集聊天输入基础埋点：图片上传、键盘、语音识别与录音。 */
object ChatInputTechTracker {

  fun trackImageUpload(
      status: Int,
      duration: Long,
      fileSizeKb: Long,
      retryCount: Int,
      errorCode: Int,
      errorMessage: String,
      page: String,
  ) {
    runCatching {
      logDevFeatureStability("dev_common_image_upload", true) {
        put("status", status)
        put("duration", duration)
        put("file_size", fileSizeKb)
        put("retry_count", retryCount)
        // The scene is fixed here, while the speech and recording methods take it from the caller.
        put("scene", "common_chat_input")
        put("error_code", errorCode)
        put("error_message", errorMessage)
        put("page", page)
      }
    }
  }

  /**
   * The caller supplies the event name, so this one method serves every keyboard event.
   */
  fun trackKeyboard(
      eventName: String,
      page: String,
      fromSource: String,
      success: String,
      state: String,
      duration: Long,
  ) {
    runCatching {
      logDevFeatureStability(eventName, true) {
        put("scene", "common_chat_input")
        put("page", page)
        put("from_source", fromSource)
        put("success", success)
        put("state", state)
        put("duration", duration)
      }
    }
  }

  fun trackSpeechRecognition(
      scene: String,
      requestId: String,
      status: Int,
      totalDuration: Long,
      localCost: Long,
      serverCost: Long,
      errorMessage: String,
  ) {
    runCatching {
      logDevFeatureStability("dev_common_speech_recognition", true) {
        put("scene", scene)
        put("request_id", requestId)
        put("status", status)
        put("total_duration", totalDuration)
        put("local_cost", localCost)
        put("server_cost", serverCost)
        // A blank message leaves the error_message key out entirely instead of sending an empty
        // value.
        if (errorMessage.isNotBlank()) {
          put("error_message", errorMessage)
        }
      }
    }
  }

  fun trackSpeechRecognitionLocalFailure(
      scene: String,
      requestId: String,
      failType: String,
      errorMessage: String,
  ) {
    runCatching {
      logDevFeatureStability("dev_common_speech_recognition_local_failure", true) {
        put("scene", scene)
        // Every field except scene goes into a separate LogParams, which is merged in with putMap
        // through its unmodifiable map view.
        val params = LogParams()
        params.put("request_id", requestId)
        // The status is always sent as 0 for this event, whatever the arguments are.
        params.put("status", 0)
        params.put("fail_type", failType)
        // A blank message is omitted here, the same way as in trackSpeechRecognition.
        if (errorMessage.isNotBlank()) {
          params.put("error_message", errorMessage)
        }
        putMap(params.getUnmodifiableMap())
      }
    }
  }

  fun trackVoiceRecording(
      duration: Long,
      fileSizeKb: Long,
      scene: String,
  ) {
    runCatching {
      logDevFeatureStability("dev_common_voice_recording", true) {
        put("scene", scene)
        put("duration", duration)
        put("file_size", fileSizeKb)
      }
    }
  }
}

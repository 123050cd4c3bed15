package com.pribelor.common.business.utility.imagepreview

import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEventHandler
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.android.common.utility.extension.toImageId
import com.ss.commonbusiness.context.track.TrackEventsKt

/**
 * lastTrackTime is the start of the current duration window.
 */
class ImagePreviewTracker(
  trackerHandler: ImagePreViewActivityPageEventAdapter,
  var lastTrackTime: Long
) {
  val tracker: TrackEventHandler = trackerHandler

  fun trackEvent(eventName: String, isTagEvent: Boolean) {
    val params =
      hashMapOf<String, Any?>(
        "solution_type" to "",
        "question_id" to null,
        "type" to "explanation",
        "img_id" to "".toImageId(null),
        "status" to
            (MODEL_QUESTION.StatusType.findByValue(-1)?.toString().toString()),
        "is_table" to null,
      )
    if (isTagEvent) {
      val currentTime = System.currentTimeMillis()
      // The duration is the time since the last report. It then restarts the window. For example,
      // a last time of 1000 and a current time of 4500 reports 3500 ms.
      params["duration"] = currentTime - lastTrackTime
      lastTrackTime = currentTime
    }
    val logParams = LogParams()
    logParams.putMap(params)
    TrackEventsKt.logEvent(eventName, tracker, logParams)
  }
}

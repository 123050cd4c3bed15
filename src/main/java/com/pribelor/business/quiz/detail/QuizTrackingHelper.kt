/*
 * Sends analytics events when the user leaves a quiz screen. Both events start from the same base
 * map: the quiz ID plus whichever tracking fields are non-null. A click_button event is sent only
 * when tracking data exists. An item_view event carrying scroll metrics is sent only in the
 * preview phase with shouldReport set. The two checks are independent, so one exit can send zero,
 * one or both events.
 */
package com.pribelor.business.quiz.detail

import com.welsato.common.track.TeaEventTracker
import track.EventSink

internal object QuizTrackingHelper {

    fun buildTrackingParams(uiState: QuizUIState): Map<String, Any> {
        return buildMap {
            put("item_id", uiState.quizID)
            val tracking = uiState.tracking
            tracking?.querySource?.let { put("query_source", it) }
            tracking?.contentType?.let { put("content_type", it) }
            tracking?.pitchSubject?.let { put("pitch_subject", it) }
            tracking?.intentionType?.let { put("intention_type", it) }
        }
    }

    fun trackQuizEvent(
        eventSink: EventSink?,
        state: QuizUIState,
        action: QuizExitAction
    ) {
        if (state.tracking != null) {
            TeaEventTracker.trackTeaEvent(
                eventSink,
                "click_button",
                buildTrackingParams(state).toMutableMap().apply {
                    // Phases other than PREVIEW and COMPLETED add no extra keys, so the event goes
                    // out with only the base parameters.
                    when (state.phase) {
                        QuizUIPhase.PREVIEW -> {
                            put("item_type", "quiz_preview")
                            put("button_type", "back")
                        }
                        QuizUIPhase.COMPLETED -> {
                            put("item_show", "quiz_exercise_end")
                            // Any action other than DONE is reported as exit.
                            put(
                                "button_type",
                                if (action == QuizExitAction.DONE) "done" else "exit"
                            )
                        }
                        else -> Unit
                    }
                }
            )
        }

        val trackingNow = System.currentTimeMillis()
        state.previewScroll
            ?.takeIf {
                state.phase == QuizUIPhase.PREVIEW && it.shouldReport
            }
            ?.let { previewScrollState ->
                buildTrackingParams(state).toMutableMap().apply {
                    put("item_type", "quiz_preview")
                    put("button_type", "back")
                    put("device_height", previewScrollState.deviceHeight)
                    put("content_height", previewScrollState.contentHeight)
                    put("content_offsety", previewScrollState.contentOffsetY)
                    put("content_view_ratio", previewScrollState.contentViewRatio)
                    // Clamped so a start time after now gives 0, not a negative value; for
                    // example, start 1500 and now 1000 give 0.
                    put(
                        "duration",
                        (trackingNow - previewScrollState.previewStartedAtMilliseconds).coerceAtLeast(0L)
                    )
                }
            }
            ?.let { eventData ->
                TeaEventTracker.trackTeaEvent(
                    eventSink,
                    "item_view",
                    eventData
                )
            }
    }
}

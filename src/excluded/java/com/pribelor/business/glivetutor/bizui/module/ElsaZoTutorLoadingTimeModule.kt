/*
 * Turns the tutor view model's flows into "loading_time" analytics events and start-up duration
 * logs, with every collector running on the IO dispatcher. A loading failure or a websocket
 * connect error produces a fail event. The first Speaking state produces a success event plus a
 * preparing-time event. Remark openings report their own duration. The first AI answer and the
 * first blackboard after audio start each emit a duration record. Volatile flags keep the one-shot
 * events to one per bind cycle, and onDetach clears them and resets the view model's timestamps
 * for the next attempt.
 */
package com.pribelor.business.glivetutor.bizui.module

import android.content.Context
import com.pribelor.business.glivetutor.basecore.state.GWsState
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingStatus
import com.pribelor.business.glivetutor.bizui.viewmodel.CommonLogData
import com.pribelor.business.glivetutor.bizui.viewmodel.WebsocketAction
import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.TrackEventHandler
import com.ss.commonbusiness.context.track.PageTrackable
import kotlinx.coroutines.Dispatchers
import logging.AppLogger

class ElsaZoTutorLoadingTimeModule(context: Context) : ElsaZoTutorBaseModule(context) {

    /**
     * Set once the first Speaking state has been reported, so later Speaking states send nothing
     * until onDetach clears it.
     */
    @Volatile
    var speakingTracked = false

    /**
     * Set by trackLoadingTime when it sends the first full fail event; later failures send only a
     * reduced event with the status.
     */
    @Volatile
    var failPageShown = false

    /**
     * One-shot guard for the audio-start-to-AI-answer duration, set only when a positive audio
     * start time was available.
     */
    @Volatile
    var aiAnswerTracked = false

    /**
     * One-shot guard for the audio-start-to-blackboard duration, working the same way as
     * aiAnswerTracked.
     */
    @Volatile
    var blackboardTracked = false


    override fun onBind() {
        // Only the three failure statuses below produce an event; other loading statuses are
        // ignored here.
        subscribeEvent(Dispatchers.IO) {
            viewModel.loadingDataFlow.collect { loadingData ->
                if (loadingData.status == LiveTutorLoadingStatus.INIT_ERROR ||
                    loadingData.status == LiveTutorLoadingStatus.STATUS_API_ERROR ||
                    loadingData.status == LiveTutorLoadingStatus.WEB_FAIL
                ) {
                    // INIT_ERROR takes the else branch, so its fail event carries an empty reason.
                    val failReason = when (loadingData.status) {
                        LiveTutorLoadingStatus.STATUS_API_ERROR -> "api_get_status_fail"
                        LiveTutorLoadingStatus.WEB_FAIL -> "webview_load_fail"
                        else -> ""
                    }
                    trackLoadingTime(failReason, false)
                }
            }
        }

        subscribeEvent(Dispatchers.IO) {
            viewModel.bizStateFlow.collect { (_, bizState) ->
                // The first speaking state marks the end of loading
                if (bizState is LiveTutorBizState.Speaking && !speakingTracked) {
                    // Once this is non-zero, trackLoadingTime drops every later failure report
                    // until onDetach resets it.
                    viewModel.speakingStartTimeMs = System.currentTimeMillis()
                    // For example, preparingStartTimeMs 1000 and a current time of 4500 report
                    // "3500".
                    val preparingTime = (System.currentTimeMillis() - viewModel.preparingStartTimeMs).toString()
                    trackLoadingLottieTime("preparing", preparingTime)
                    // The success event's duration is measured from viewModel.startTimeMs, not
                    // from the preparing start.
                    trackLoadingTime("", true)

                    trackLiveTutorStatus("volume", true)
                    trackLiveTutorStatus("subtitle", true)
                    trackLiveTutorStatus("speed", true)
                    speakingTracked = true
                }
            }
        }

        subscribeEvent(Dispatchers.IO) {
            viewModel.remarkOpenFlow.collect {
                // No guard flag here, so every emission of remarkOpenFlow logs a new duration.
                val remarkTime = (System.currentTimeMillis() - viewModel.remarkStartTimeMs).toString()
                trackLoadingLottieTime("open_remark", remarkTime)
            }
        }
        subscribeEvent(Dispatchers.IO) {
            viewModel.wsStateFlow.collect { (_, wsState) ->
                if (wsState is GWsState.ConnectErrorState) {
                    // Goes through the same suppression rules as other failures, so it is dropped
                    // once speaking has started.
                    trackLoadingTime("websocket_connect_fail", false)
                }
            }
        }

        subscribeEvent(Dispatchers.IO) {
            viewModel.downwardFlow.collect { downwardData ->
                if (downwardData.action == WebsocketAction.AI_ANSWER_START && !aiAnswerTracked) {
                    val audioStart = viewModel.audioStartTimeMs
                    // A zero audio start means the time was never set or onDetach reset it; the
                    // flag then stays false, so a later AI_ANSWER_START can still report.
                    if (audioStart > 0) {
                        aiAnswerTracked = true
                        // The emit runs in its own dispatched coroutine instead of inside this
                        // collector.
                        dispatchEvent(Dispatchers.IO) {
                            viewModel.trackDataFlow.emit(
                                CommonLogData("start_control_audio_start_duration", System.currentTimeMillis() - audioStart)
                            )
                        }
                    }
                }
                // Independent of the AI answer check above, so one downward message can match
                // either branch but not both, since it has a single action.
                if (downwardData.action == WebsocketAction.BLACKBOARD && !blackboardTracked) {
                    val audioStart = viewModel.audioStartTimeMs
                    if (audioStart > 0) {
                        blackboardTracked = true
                        dispatchEvent(Dispatchers.IO) {
                            viewModel.trackDataFlow.emit(
                                CommonLogData("start_control_board_start_duration", System.currentTimeMillis() - audioStart)
                            )
                        }
                    }
                }
            }
        }
    }

    fun trackLoadingTime(failReason: String, isSuccess: Boolean) {
        AppLogger.d("loading time module tracker loading time. isSuccess: $isSuccess, failReason: $failReason, isTrackerShowFailPage:$failPageShown")
        // Once speaking has started, loading counts as successful, so later failures are not
        // reported at all.
        if (!isSuccess && viewModel.speakingStartTimeMs != 0L) {
            return
        }
        // For a repeat failure, only a marker message and the status are sent. currentPage is
        // always "live_tutor_fail_page" here because isSuccess is false.
        if (!isSuccess && failPageShown) {
            (context as? TrackEventHandler)?.let {
                CommonEventTracker.logCustomEvent(
                    eventName = "loading_time",
                    pageFrom = (context as? PageTrackable)?.fromPageInfo?.pageName ?: "",
                    currentPage = if (isSuccess) (context as? PageTrackable)?.currentPageInfo?.pageName ?: "" else "live_tutor_fail_page",
                    params = mutableMapOf<String, String?>().also {
                        it["errorMsg"] = "fail_reason_has_already_report"
                        it["status"] = viewModel.statusName()
                    }
                )
            }
            return
        }
        (context as? TrackEventHandler)?.let {
            CommonEventTracker.logCustomEvent(
                eventName = "loading_time",
                pageFrom = (context as? PageTrackable)?.fromPageInfo?.pageName ?: "",
                currentPage = if (isSuccess) (context as? PageTrackable)?.currentPageInfo?.pageName ?: "" else "live_tutor_fail_page",
                params = mutableMapOf<String, String?>().also {
                    it["question_id"] = viewModel.questionId.toString()
                    it["solution_id"] = viewModel.solutionId.toString()
                    it["tutor_id"] = viewModel.tutorInfo.tutorId.toString()
                    if (isSuccess) {
                        // Total time from startTimeMs, which onDetach sets to the detach time.
                        it["duration"] = (System.currentTimeMillis() - viewModel.startTimeMs).toString()
                    } else {
                        // Report fail_reason only once
                        failPageShown = true
                        it["fail_reason"] = failReason
                    }
                    it["loading_type"] = if (isSuccess) "success" else "fail"
                    it["model_type"] = "basic"
                    it["is_example"] = if (viewModel.scheme?.isExample() == true) "1" else "0"
                    it["source"] = viewModel.sourceName()
                    it["status"] = viewModel.statusName()
                }
            )
        }
    }

    /**
     * Reports a caller-measured duration with the same identifying params as the success event,
     * always under the real current page name.
     */
    fun trackLoadingLottieTime(loadingType: String, duration: String) {
        AppLogger.d("loading time module tracker loading time for model loading lottie")
        (context as? TrackEventHandler)?.let {
            CommonEventTracker.logCustomEvent(
                eventName = "loading_time",
                pageFrom = (context as? PageTrackable)?.fromPageInfo?.pageName ?: "",
                currentPage = (context as? PageTrackable)?.currentPageInfo?.pageName ?: "",
                params = mutableMapOf<String, String?>().also {
                    it["question_id"] = viewModel.questionId.toString()
                    it["solution_id"] = viewModel.solutionId.toString()
                    it["tutor_id"] = viewModel.tutorInfo.tutorId.toString()
                    it["duration"] = duration
                    it["loading_type"] = loadingType
                    it["model_type"] = "basic"
                    it["is_example"] = if (viewModel.scheme?.isExample() == true) "1" else "0"
                    it["source"] = viewModel.sourceName()
                    it["status"] = viewModel.statusName()
                }
            )
        }
    }

    override fun onDetach() {
        // Restarts the loading clock and clears the speaking and audio timestamps and all four
        // flags, so a re-bound module reports loading, failure and first-answer events afresh.
        viewModel.startTimeMs = System.currentTimeMillis()
        viewModel.speakingStartTimeMs = 0L
        viewModel.audioStartTimeMs = 0L
        speakingTracked = false
        failPageShown = false
        aiAnswerTracked = false
        blackboardTracked = false
    }
}

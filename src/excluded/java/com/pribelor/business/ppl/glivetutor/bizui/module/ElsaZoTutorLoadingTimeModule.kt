/*
 * Records loading-time analytics for a tutor page by collecting view-model flows once bound.
 * Loading-status errors and websocket connect errors go to reportLoadingTime as failures. The
 * first AI_ANSWER_START after a reset reports the model "preparing" time and a successful loading
 * time, then enables three settings. Each open-remark event reports its elapsed time. Both report
 * methods send a "loading_time" event through AppLogger only when the context is a TrackHandler,
 * and onReset clears the two session flags and restarts the loading clock.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import android.content.Context
import com.pribelor.business.ppl.glivetutor.basecore.state.GWsState
import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingStatus
import com.pribelor.business.ppl.glivetutor.bizui.viewmodel.WebsocketAction
import com.welsato.common.track.AppLogger
import com.welsato.common.track.TrackHandler
import com.ss.commonbusiness.context.track.PageTrackContext
import logging.Logger

class ElsaZoTutorLoadingTimeModule(context: Context) : ElsaZoTutorBaseModule(context) {
    /** 首次失败上报后置为 true, 之后的失败只上报 fail_reason_has_already_report **/
    var failPageShown = false
    /**
     * Guards the AI_ANSWER_START handling so its timings and setting changes run once per session,
     * until onReset clears it.
     */
    var aiAnswerStarted = false

    override fun onBind() {
        launchInScope {
            viewModel().loadingStatusFlow.collect {
                if (it.status == LiveTutorLoadingStatus.INIT_ERROR
                    || it.status == LiveTutorLoadingStatus.STATUS_API_ERROR
                    || it.status == LiveTutorLoadingStatus.WEB_FAIL
                ) {
                    // INIT_ERROR falls to the else branch, so it is reported with an empty fail
                    // reason.
                    val reason = when (it.status) {
                        LiveTutorLoadingStatus.STATUS_API_ERROR -> "api_get_status_fail"
                        LiveTutorLoadingStatus.WEB_FAIL -> "webview_load_fail"
                        else -> ""
                    }

                    reportLoadingTime(reason, false)
                }
            }
        }
        launchInScope {
            viewModel().downwardDataFlow.collect {
                if (it.action == WebsocketAction.AI_ANSWER_START) {
                    if (!aiAnswerStarted) {
                        viewModel().aiAnswerStartTime = System.currentTimeMillis()
                        // Elapsed time since modelPrepareStartTime, sent as a string; for example,
                        // a start 1500 ms before the event reports "1500".
                        val duration = System.currentTimeMillis() - viewModel().modelPrepareStartTime
                        reportModelLoadingTime("preparing", duration.toString())
                        // An empty reason with isSuccess true produces a "duration" parameter
                        // measured from loadingStartTime instead of a fail_reason.
                        reportLoadingTime("", true)
                        setSettingEnabled("volume", true)
                        setSettingEnabled("subtitle", true)
                        setSettingEnabled("speed", true)
                        aiAnswerStarted = true
                    }
                }
            }
        }
        launchInScope {
            viewModel().openRemarkEvent.collect {
                // Elapsed time since openRemarkStartTime, sent with loading_type "open_remark" on
                // every emission, with no once-only guard.
                val duration = System.currentTimeMillis() - viewModel().openRemarkStartTime
                reportModelLoadingTime("open_remark", duration.toString())
            }
        }
        launchInScope {
            viewModel().wsStateFlow.collect {
                // Only the second element of the pair is checked, and every ConnectError emission
                // is passed on as a failure, subject to the failPageShown guard.
                if (it.second is GWsState.ConnectError) {
                    reportLoadingTime("websocket_connect_fail", false)
                }
            }
        }
    }

    /**
     * Sends one "loading_time" event. On success the page name is the current page and the params
     * carry the duration. On failure the page name stays "live_tutor_fail_page" and the params
     * carry fail_reason.
     */
    fun reportLoadingTime(failReason: String, isSuccess: Boolean) {
        Logger.info("loading time module tracker loading time. isSuccess: $isSuccess, failReason: $failReason, isTrackerShowFailPage:${failPageShown}")

        var trackName = "live_tutor_fail_page"
        // After a failure has been reported, later failures send only the placeholder errorMsg
        // without ids, so fail_reason goes out once per session. Successes are not filtered by
        // this check.
        if (!isSuccess && failPageShown) {
            if (context is TrackHandler) {
                val fromPageName = (context as? PageTrackContext)?.fromPageInfo?.pageName ?: ""
                if (isSuccess) {
                    trackName = (context as? PageTrackContext)?.currentPageInfo?.pageName ?: ""
                }
                val params = LinkedHashMap<String, String>()
                params["errorMsg"] = "fail_reason_has_already_report"
                AppLogger.onEvent("loading_time", null, fromPageName, trackName, params, true, 34)
            }

            // 避免同 reason 上报多次, 立即返回
            return
        }

        if (context is TrackHandler) {
            val fromPageName = (context as? PageTrackContext)?.fromPageInfo?.pageName ?: ""
            if (isSuccess) {
                trackName = (context as? PageTrackContext)?.currentPageInfo?.pageName ?: ""
            }
            val params = LinkedHashMap<String, String>()
            params["question_id"] = viewModel().questionId.toString()
            params["solution_id"] = viewModel().solutionId.toString()
            params["tutor_id"] = viewModel().tutor.tutorId.toString()
            val key: String
            val value: String
            if (isSuccess) {
                // For example, loadingStartTime 10000 and a current time of 13200 give duration
                // "3200".
                value = (System.currentTimeMillis() - viewModel().loadingStartTime).toString()
                key = "duration"
            } else {
                // Set only when the event is actually built, so a failure while the context is not
                // a TrackHandler leaves later failures unfiltered.
                failPageShown = true
                value = failReason
                key = "fail_reason"
            }
            params[key] = value
            params["loading_type"] = if (isSuccess) "success" else "fail"
            params["model_type"] = "basic"
            // A null scheme gives "0" here and "answer_result" for source.
            params["is_example"] = if (viewModel().scheme?.isExample == true) "1" else "0"
            params["source"] = if (viewModel().scheme?.isFromHomeTab == true) "tutor_tab" else "answer_result"
            AppLogger.onEvent("loading_time", null, fromPageName, trackName, params, true, 34)
        }
    }

    /**
     * Unlike reportLoadingTime, this is not gated by failPageShown and always uses the current
     * page name.
     */
    fun reportModelLoadingTime(loadingType: String, duration: String) {
        Logger.info("loading time module tracker loading time for model loading lottie")

        if (context is TrackHandler) {
            val fromPageName = (context as? PageTrackContext)?.fromPageInfo?.pageName ?: ""
            val currentPageName = (context as? PageTrackContext)?.currentPageInfo?.pageName ?: ""
            val params = LinkedHashMap<String, String>()
            params["question_id"] = viewModel().questionId.toString()
            params["solution_id"] = viewModel().solutionId.toString()
            params["tutor_id"] = viewModel().tutor.tutorId.toString()
            params["duration"] = duration
            params["loading_type"] = loadingType
            params["model_type"] = "basic"
            params["is_example"] = if (viewModel().scheme?.isExample == true) "1" else "0"
            params["source"] = if (viewModel().scheme?.isFromHomeTab == true) "tutor_tab" else "answer_result"
            AppLogger.onEvent("loading_time", null, fromPageName, currentPageName, params, true, 34)
        }
    }

    override fun onReset() {
        // Restarts the clock used for the success duration and clears both flags, so the next
        // AI_ANSWER_START and the next failure are each reported in full again.
        viewModel().loadingStartTime = System.currentTimeMillis()
        viewModel().aiAnswerStartTime = 0L
        aiAnswerStarted = false
        failPageShown = false
    }

}

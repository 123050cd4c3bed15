/*
 * Holds the solution currently on screen and drives two widgets for it: a video card and a Lynx
 * rating view. updateSolution stores the solution and builds RateData from its first answer
 * extension. showRateView turns that data into JSON for the rating widget and registers a listener
 * that pushes rate updates into the widget; onCleared removes the listener and drops the view.
 * showVideoInfo sets up the video controller so that a play click logs a click, fetches a fresh
 * play token over RPC (which also replaces the stored solution), and only then plays.
 * updateSolution must run before showRateView, or the widget receives null rate data.
 */
package com.pribelor.business.solving.machine.viewmodel

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.welsato.h.question.proto.PB_QUESTION.GetSolutionReq
import com.welsato.h.question.proto.PB_QUESTION.GetSolutionResp
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.android.business_api.web_api.WebDelegate
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.components_api.widget_api.LynxWidgetDelegate
import com.ss.android.components_api.widget_api.bean.LynxData
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.common.ehivideo.VideoConfig
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment
import com.ss.commonbusiness.context.track.SolvingPageType
import f.a.b.a.h.TextAutoSizer
import i.a0.b.CoroutineUtils
import i.a0.b.h0.p.ToastHelper
import i.a0.b.j.a.BusinessEventHandler
import i.a0.b.k.g.l.StatusBarUtils
import logging.AppLogger
import i.a0.b.l.d.b.LiveSolvingResultView
import i.a0.e.e.VideoController
import i.a0.e.e.VideoRegion
import i.d.l.i.DensityUtils
import com.bytedance.rpc.callback.RpcCallback
import i.j.b.a.b.e.TosImage
import i.n.a.b.EventLogger
import i.n.b.a.a.QuestionApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import org.json.JSONObject

class LiveAnswerViewModel : ViewModel() {
    /**
     * Replaced by updateSolution, both on the caller's first call and again from the RPC callback
     * after each token fetch.
     */
    private var solution: Solution? = null
    
    private var rateData: RateData? = null
    
    /**
     * Created by showRateView and set back to null in onCleared, so the view model holds no view
     * after it is cleared.
     */
    private var rateView: LiveSolvingResultView? = null
    
    val videoController = VideoController()

    fun updateSolution(solution: Solution) {
        this.solution = solution

        // Only the first answer extension feeds the rate data; a null or empty list leaves
        // rateData null, and a missing classroom id becomes 0.
        val answerExt = solution.answerExts?.firstOrNull()
        rateData = if (answerExt != null) {
            RateData(
                rateInfo = answerExt.rateInfo,
                solutionID = solution.solutionID,
                questionID = solution.questionID,
                classRoomID = answerExt.answer?.tutorProAnswer?.classroomID ?: 0,
                answerID = answerExt.answerID
            )
        } else {
            null
        }
    }

    fun reportCardExposure(activity: Activity?, questionID: Long?, solutionID: Long?) {
        val fromPage = (activity as? BaseActivity)?.fromPageInfo?.pageName ?: ""
        val currentPage = (activity as? BaseActivity)?.currentPageInfo?.pageName ?: ""
        EventLogger.trackShow(fromPageName = fromPage, pageName = currentPage,
            params = mapOf(
                "question_id" to questionID.toString(),
                "solution_id" to solutionID.toString(),
                "item_type" to "tutorpro_solving_card",
            ))
    }

    fun showVideoInfo(activity: Activity?, answerExt: AnswerExt, liveMediaView: SimpleMediaView) {
        // The cover URL stays null when the answer has no image or the image has no uri; otherwise
        // it is requested at the shared card width.
        val coverUrl = answerExt.answer?.answerImg?.let {
            it.uri?.let { uri ->
                TosImage(
                    uri,
                    maxWidth,
                    maxHeight,
                    it.urlList,
                    it.templates ?: emptyMap(),
                    "ScaleV1"
                )
            }?.getUrl(maxWidth)
        }

        // Subtracts effectiveTime from endTime and divides by 1000, truncating, so 125000 and 5000
        // give 120. The value is null when there is no tutorProAnswer.
        val videoDurationSec = answerExt.answer?.tutorProAnswer?.let {
            ((it.endTime - it.effectiveTime) / 1000).toInt()
        }
        videoController.create {
            autoPlay = false
            playerType = 2
            videoId = answerExt.answer?.tutorProAnswer?.videoID
            scaleMode = 1
            VideoRegion.init()
            region = VideoRegion("us", 2)
            sourceType = 2
            coverImageUrl = coverUrl
            duration = videoDurationSec
            playToken = answerExt.answer?.playToken
            usePlayToken = true
            mediaView = liveMediaView
            // Passes the config itself to getTokenAndPlay, so the fetched token is written into
            // the same config the controller plays from.
            onPlayClick = {
                reportCardClick(activity, solution?.questionID, solution?.solutionID, "record")
                getTokenAndPlay(this)
                true
            }
        }
    }

    private fun getTokenAndPlay(config: VideoConfig) {
        // If no solution is stored, id 0 is requested; a null token shows the network-error toast
        // and skips play().
        TextAutoSizer.getScope(this).launch {
            val playToken = fetchPlayToken(solution?.solutionID ?: 0)
            if (playToken != null) {
                config.playToken = playToken
                videoController.play()
            } else {
                ToastHelper.create().show(CoroutineUtils.getString(R.string.ui_standard_network_exception))
            }
        }
    }

    /**
     * Turns the callback RPC into a suspend call; each callback path resumes exactly once, with
     * either a token or null.
     */
    private suspend fun fetchPlayToken(solutionID: Long) = suspendCoroutine<String?> { cont ->
        val request = GetSolutionReq().also {
            it.solutionID = solutionID
        }
        QuestionApi.getInstance().getSolution(request, object : SolutionCallback(cont, this@LiveAnswerViewModel, solutionID) {})
    }

    private abstract class SolutionCallback(
        private val continuation: Continuation<String?>,
        private val model: LiveAnswerViewModel,
        private val solutionID: Long
    ) : RpcCallback {
        override fun onFailure(error: RpcException) {
            continuation.resume(null)
        }

        /**
         * A matching response replaces the stored solution and rate data before resuming, so later
         * clicks and the rate view use the refreshed solution.
         */
        override fun onSuccess(data: Any?) {
            val response = data as GetSolutionResp?
            // solution type 5 is the tutor pro answer
            if (response != null && response.solution != null && response.solution.solutionType == 5) {
                model.updateSolution(response.solution)

                continuation.resume(response.solution?.answerExts?.firstOrNull()?.answer?.playToken)
            } else {
                continuation.resume(null)
            }
        }
    }

    /**
     * Reads the event value as JSON and forwards it to the rate view; nothing happens while no
     * rate view exists.
     */
    private val rateUpdateListener = object : BusinessEventHandler {
        override fun onEvent(map: Map<String, String>, value: String, category: String?) {
            AppLogger.d("LiveSolvingResultViewModel", "rate update map: ($map) value ($value)")
            rateView?.updateRate(JSONObject(value))
        }
    }

    /**
     * taskStep comes from the caller; the video card's play click passes "record".
     */
    fun reportCardClick(activity: Activity?, questionID: Long?, solutionID: Long?, taskStep: String) {
        val fromPage = (activity as? BaseActivity)?.fromPageInfo?.pageName ?: ""
        val currentPage = (activity as? BaseActivity)?.currentPageInfo?.pageName ?: ""
        EventLogger.trackClick(fromPageName = fromPage, pageName = currentPage,
            params = mapOf(
                "question_id" to questionID.toString(),
                "solution_id" to solutionID.toString(),
                "item_type" to "tutorpro_solving_card",
                "button_type" to "enter",
                "task_step" to taskStep
            ))
    }

    override fun onCleared() {
        // Removes the same listener instance that showRateView registered under this event name.
        WebDelegate.removeBusinessHandler("submit_rate_successfully", rateUpdateListener)
        rateView = null
    }

    fun showRateView(fragment: Fragment, container: ViewGroup) {
        val data = LynxData(
            mapOf(
                "page" to (fragment as? BaseFragment)?.currentPageInfo?.pageName,
                "from_page" to (fragment as? BaseFragment)?.fromPageInfo?.pageName,
                "solving_by" to SolvingPageType.TUTOR_PRO.value,
                "question_id" to solution?.questionID,
                "is_solving" to "-1"
            ),
            rateData,
        )

        rateView = LynxWidgetDelegate.getLiveSolvingResultRateView(
            fragment.viewLifecycleOwner,
            fragment.context ?: container.context,
            CoroutineUtils.toJson(data)
        )
        rateView?.let {
            // Index 0 puts the widget behind the container's existing children, and -1 by -1
            // (MATCH_PARENT) makes it fill the container.
            container.addView(it.view, 0, FrameLayout.LayoutParams(-1, -1))
        }

        // Registered after rateView is assigned, so the first update event already finds the view.
        WebDelegate.addBusinessHandler("submit_rate_successfully", rateUpdateListener)
    }

    companion object {
        @Deprecated("这部分会在下一个版本重构，暂时先用epoxy用法复用代码")
        private var maxWidth = StatusBarUtils.getScreenWidth(BaseApplication.getInstance()) -
            DensityUtils.dp2px(BaseApplication.getInstance(), 24).toInt() * 2
        @Deprecated("这部分会在下一个版本重构，暂时先用epoxy用法复用代码")
        private var maxHeight = maxWidth * 9 / 16
    }
}

/*
 * Drives the card for a live-tutoring answer, choosing what to show from the solution's status
 * and, for an ongoing session, from the live service's process state. bindAnswer is the entry
 * point: one status value goes straight to the recorded-video layout, while any other status
 * registers an observer that moves the card between matching, living and generating views as state
 * changes arrive. Each of those views restarts a single shared TimerHolder, and the observer,
 * timer, back callback and player listener are released in showGeneratingState, finishMatching or
 * onDestroyView. Player callbacks are forwarded to a SimpleVideoPlayListener, except that
 * onVideoPlay also decides whether the back callback is active.
 */
package com.pribelor.business.solving.machine.answers

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.viewmodel.LiveAnswerViewModel
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.live.LiveProcessState
import com.ss.android.videoshop.context.VideoContext
import com.ss.common.ehivideo.SimpleVideoPlayListener
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.VideoEngineInfos
import com.ss.ttvideoengine.model.VideoInfo
import infra.app.base.click
import infra.app.base.color
import infra.app.base.drawable
import infra.app.base.isOnScreen
import infra.app.base.string
import infra.app.base.visibleInvisible
import infra.app.base.kit.widget.exposure.LifecycleBinder
import logging.AppLogger
import infra.app.base.tutor.live.TutoringManager
import infra.app.base.utils.timer.TimerHolder
import infra.app.base.video.event.PlayerEvent
import infra.app.base.video.playback.PlaybackInfo
import infra.app.base.video.player.VideoModel
import infra.app.base.video.player.VideoPlayListener
import infra.deeplink.utils.router.SchemeRouter
import kotlinx.android.synthetic.main.solving_live_answer_layout.*

class LiveAnswerFragment: BaseAnswerFragment(), VideoPlayListener {
    // The only ticking holder; every view that starts one calls cancelTimer first, and cancelTimer
    // nulls this field again.
    private var timer: TimerHolder? = null
    // Most recent live-state observer registered in bindAnswer, kept so that later steps can
    // unregister the same instance from the live service.
    private var processObserver: Observer<LiveProcessState>? = null

    companion object {
        /**
         * Evaluates to 10000; bindAnswer compares solutionStatus against this value to pick the
         * recorded-video branch.
         */
        private const val TIME_OUT_MS = 10 * 1000
    }

    private val viewModel: LiveAnswerViewModel by viewModels()

    override fun fragmentLayoutId(): Int = R.layout.solving_live_answer_layout

    // Stores the solution in the view model first, then builds one of two layouts; the exposure
    // binding at the end runs for both branches.
    override fun bindAnswer(solution: Solution, answerExt: AnswerExt?) {
        viewModel.updateSolution(solution)

        when (solution.solutionStatus) {
            // A solutionStatus equal to TIME_OUT_MS (10000) leads here; any other value falls to
            // the live-state branch below.
            TIME_OUT_MS -> {
                // 展示视频
                viewMatching.visibility = View.GONE
                viewStarted.visibility = View.VISIBLE
                rateContainer.visibility = View.VISIBLE

                // Video state comes from answerExt: a missing or non-visible ext gives Error, a
                // visible ext with a non-empty play token gives Success, and a visible ext without
                // one gives Generating.
                if (answerExt != null && answerExt.visible) {
                    if (!answerExt.answer?.playToken.isNullOrEmpty()) {
                        updateVideoState(VideoRecordState.Success)
                        liveMediaView?.apply {
                            a(this@LiveAnswerFragment)
                            viewModel.showVideoInfo(this@LiveAnswerFragment.activity, answerExt, this)
                        }
                    } else {
                        updateVideoState(VideoRecordState.Generating)
                    }
                } else {
                    updateVideoState(VideoRecordState.Error)
                }
                // update content 文案
                switchContentDes(solution, false)
                viewModel.showRateView(this, rateContainer)
                // The callback is tied to viewLifecycleOwner and starts disabled, so it only takes
                // back presses once onVideoPlay reports full screen.
                activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
            }

            else -> {
                // The live state is observed only when this solution's question is the one
                // TutoringManager is currently tutoring; otherwise the card falls back to the
                // generating view.
                if (TutoringManager.tutoringQuestionId == solution.questionID) {
                    // Mapping of live states to views: MATCHING goes to the matching view, JOINING
                    // and LIVING go to the living view, END goes to the generating view if
                    // tutoring has ended and otherwise closes matching, and any other state goes
                    // to the generating view.
                    Observer<LiveProcessState> { state ->
                        when (state) {
                            LiveProcessState.MATCHING -> {
                                initMatchingState(solution)
                            }

                            LiveProcessState.JOINING,
                            LiveProcessState.LIVING -> {
                                initLivingState(solution)
                            }

                            LiveProcessState.END -> {
                                if (TutoringManager.isTutoringEnd)
                                    showGeneratingState(solution)
                                else
                                    finishMatching()
                            }

                            else -> showGeneratingState(solution)
                        }
                    }.apply {
                        // The same instance is registered and then stored, so showGeneratingState,
                        // finishMatching and onDestroyView can remove exactly this observer.
                        TutoringManager.liveService.observeLiveProcessState(this)
                        processObserver = this
                    }
                } else {
                    // error case
                    AppLogger.d("context-BaseFragment", "Error: live solution state error, solutionID=${solution.solutionID}, tutoringID=${TutoringManager.tutoringQuestionId}")
                    showGeneratingState(solution)
                }
            }
        }

        // The exposure report for the question and solution IDs runs through LifecycleBinder on
        // the root layout, whichever branch was taken above.
        LifecycleBinder(this.lifecycle, true).bind(liveAnswerLayout) {
            viewModel.reportCardExposure(activity, solution.questionID, solution.solutionID)
        }
    }

    // Terminal view for a session: it shows the started layout with the rating area, stops the
    // timer and stops listening for live state, so later state changes no longer switch views.
    fun showGeneratingState(answerItem: Solution) {
        viewMatching.visibility = View.GONE
        viewStarted.visibility = View.VISIBLE
        rateContainer.visibility = View.VISIBLE

        updateVideoState(VideoRecordState.Generating)
        // update content 文案
        switchContentDes(answerItem, false)
        viewModel.showRateView(this, rateContainer)

        cancelTimer()

        // After removal, the MATCHING and LIVING views can only be reached again by a new
        // bindAnswer call.
        TutoringManager.liveService.removeObserverLiveProcessState(processObserver)
    }

    // While the session is live, the rating area is hidden, the video group is shown in its Before
    // state, and a running duration is shown since class start.
    fun initLivingState(solution: Solution) {
        viewMatching?.visibility = View.GONE
        viewStarted.visibility = View.VISIBLE
        rateContainer.visibility = View.GONE

        updateVideoState(VideoRecordState.Before)

        switchContentDes(solution, true)

        // The texture container is bound only while the page is visible; pageVisibleState binds it
        // later if the page becomes visible and the container is on screen.
        if (pageVisible) {
            // 获取渲染容器 并绑定
            TutoringManager.liveService.bindTextureContainer(textureViewContainer)
        }

        // 计时器
        cancelTimer()
        // The callback receives elapsed milliseconds. For example, 125000 ms gives 125 s, which is
        // 2 minutes and 5 seconds, shown as "02:05". A value below one second shows an empty
        // string, and 100 minutes or more shows three minute digits.
        timer = TimerHolder(TutoringManager.classStartTime) { duration, _ ->
            // 格式: mm:ss
            val seconds = duration / 1000
            val timeText = if (seconds <= 0L) "" else {
                val minutes = seconds / 60
                val secs = seconds % 60
                (if (minutes >= 10L) "$minutes" else "0$minutes") + ':' + (if (secs >= 10L) "$secs" else "0$secs")
            }

            tvLivingDuration.text  = timeText.replace("","")
        }.apply { timer.start()}

        // 绑定点击事件 => 点击直接跳转直播页面
        textureViewContainer?.click {
            openTutorPage(solution, false)
        }
    }

    // The waiting view counts elapsed time since matching started, split into separate minute and
    // second views, and swaps the hint text once the estimate has passed.
    fun initMatchingState(solution: Solution) {
        viewMatching.visibility = View.VISIBLE
        viewStarted.visibility = View.GONE
        rateContainer.visibility = View.GONE

        // This drops any living-state timer, so the two views never tick at the same time.
        cancelTimer()
        // 计时器
        timer = TimerHolder(TutoringManager.matchingStartTime) { duration, _ ->
            // 格式: mm:ss
            val seconds = duration / 1000
            val timeText = if (seconds <= 0L) "" else {
                val minutes = seconds / 60
                val secs = seconds % 60
                (if (minutes >= 10L) "$minutes" else "0$minutes") + ':' + (if (secs >= 10L) "$secs" else "0$secs")
            }
             // When timeText is empty, split returns a single empty element, so times[0] is "" and
             // getOrElse supplies "" for the missing seconds part.
             val times = timeText.split(":")
            tvMatchingTimeMM.text = times[0]
            tvMatchingTimeSS.text = times.getOrElse(1) { "" }

            // 是否达到预估时间
            if ((duration / 1000) < TutoringManager.estimateMatchTime) {
                // Below the estimate, the spanned hint is built only while the view is empty, so
                // it is created once rather than on every tick.
                if (tvMatchingWaitDes.text.isNullOrEmpty())
                    tvMatchingWaitDes.text = buildMatchingWaitText()
            } else {
                // Elapsed whole seconds are compared directly with estimateMatchTime; from that
                // point on, the fixed string replaces the hint on every tick.
                tvMatchingWaitDes.text = R.string.gauth_solve_tutorsolving_12.string
            }
        }.apply { timer.start()}

        // 绑定点击事件 => 打开辅导页面
        viewMatching?.click {
            openTutorPage(solution, true)
        }
    }

    // Formats the waiting hint with the estimated match time and styles the number in bold grey.
    fun buildMatchingWaitText(): CharSequence {
        val matchingTime = TutoringManager.estimateMatchTime
        val time = matchingTime.toString()
        val text = R.string.gauth_solve_tutorsolving_11.string(matchingTime)
        // The span starts at the first occurrence of the number's decimal text in the formatted
        // string, so the string resource must contain that number.
        val timeIndex = text.indexOf(time)
        // The span takes one character past the number. For an estimate of 5 found at index 12,
        // the span covers indices 12 to 14, which is the digit and the character after it.
        val endIndex = timeIndex + time.length + 1

        return SpannableString(text).apply {
            setSpan(StyleSpan(Typeface.BOLD), timeIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(R.color.ehi_ui_color_grey1.color), timeIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // Used when the live process ends without tutoring being marked as ended: the timer and
    // observer are released before the shared solving view model is told to finish.
    fun finishMatching() {
        cancelTimer()
        TutoringManager.liveService.removeObserverLiveProcessState(processObserver)
        machineSolvingViewModel.finish()
    }

    // The field is cleared as well as the holder's timer cancelled, so a second call does nothing.
    fun cancelTimer() {
        timer?.timer?.cancel()
        timer = null
    }


    // The video controller belongs to the view model and is released here, once the fragment
    // itself is destroyed rather than only its view.
    override fun onDestroy() {
        super.onDestroy()
        viewModel.videoController.release()
    }

    // Everything tied to the view is released here: the timer, the player listener on
    // liveMediaView, the back callback and the live-state observer.
    override fun onDestroyView() {
        super.onDestroyView()
        cancelTimer()
        liveMediaView.b(this)
        backCallback.remove()
        processObserver?.let {
            TutoringManager.liveService.removeObserverLiveProcessState(it)
        }
    }

    // Each time the page becomes visible, the live texture container is rebound if it is on
    // screen; when the page is hidden, recorded playback is paused.
    override fun pageVisibleState(visible: Boolean) {
        super.pageVisibleState(visible)
        if (visible) {
            if (textureViewContainer?.isOnScreen() == true) {
                // 获取渲染容器 并绑定
                TutoringManager.liveService.bindTextureContainer(textureViewContainer)
            }
        } else {
            viewModel.videoController.pause()
        }
    }

    // With isTutoring set, the description opens the tutor page and shows a forward arrow;
    // otherwise it shows the recording text with no icon and no click handler.
    fun switchContentDes(solution: Solution, isTutoring: Boolean) {
        tvContentDes?.apply {
            if (isTutoring) {
                text = R.string.gauth_tutorpro_solving_1.string
                // click to open, update icon
                setCompoundDrawablesWithIntrinsicBounds(null, null, R.drawable.ui_standard_forward_right_gray.drawable(tvContentDes.context), null)
                click {  // 点击跳转到直播页面
                    openTutorPage(solution, false)
                }
            } else {
                // Clearing the drawables and the listener undoes the tutoring setup when the same
                // view is reused for a finished session.
                text = R.string.tutor_pro_history_session_recording.string
                setCompoundDrawables(null, null, null, null)
                setOnClickListener(null)
            }
        }
    }

    // Both the matching view and the living views call this. It closes the floating window before
    // routing so the two do not overlap, then reports the click.
    fun openTutorPage(solution: Solution, isMatching: Boolean) {
        TutoringManager.dismissFloatWindow()

        // The route always carries enter_type "solving"; the isMatching flag only affects the
        // reported status.
        SchemeRouter.buildRoute(BaseApplication.getApp(), "sampleapp://tutor_pro_page").apply {
            intent.putExtra("enter_type", "solving")
            open()
        }

        val status = if (isMatching) "matching" else "solving"
        viewModel.reportCardClick(activity, solution.questionID, solution.solutionID, status)
    }

    // Four mutually exclusive sub-views of the video area, one per state.
    enum class VideoRecordState {
        Before,
        Generating,
        Success,
        Error
    }

    // Each state maps to one view ID, and updateVideoState loops over this map.
    private val stateViewIds = mapOf(
        VideoRecordState.Before to R.id.livingViewGroup,
        VideoRecordState.Generating to R.id.generatingView,
        VideoRecordState.Success to R.id.liveMediaView,
        VideoRecordState.Error to R.id.videoGenarateErrorGroup,
    )

    // Passes true to visibleInvisible only for the entry whose key equals state and false for the
    // other three. The lookup goes through view?, so nothing happens before the view exists or
    // after it is gone.
    fun updateVideoState(state: VideoRecordState) {
        for ((key, value) in stateViewIds) {
            view?.findViewById<View>(value)?.visibleInvisible(state == key)
        }
    }

    // region back logic
    private val backCallback = object : OnBackPressedCallback(false) {
        // Runs only while enabled, which is after onVideoPlay has reported full screen.
        override fun handleOnBackPressed() {
            liveMediaView?.run {
                if (g()) {
                    VideoContext.a(context)?.f()
                }
            }
        }
    }

    override fun onVideoPlay(
        model: VideoModel,
        playBackInfo: PlaybackInfo,
        isFullScreen: Boolean,
        p3: Int,
        p4: Boolean,
        p5: Boolean
    ) {
        // The back callback follows the full-screen flag of the latest play event, so back presses
        // reach it only during full-screen playback.
        backCallback.isEnabled = isFullScreen
    }

    // Every listener callback below except onVideoPlay is passed to this instance unchanged.
    private val playListener = SimpleVideoPlayListener()
    override fun onVideoPause(p0: VideoModel, p1: PlaybackInfo) {
        playListener.onVideoPause(p0, p1)
    }

    override fun onVideoPlayIng(p0: VideoModel, p1: PlaybackInfo) {
        playListener.onVideoPlayIng(p0, p1)
    }
    override fun onVideoRenderStart(p0: VideoModel, p1: PlaybackInfo) {
        playListener.onVideoRenderStart(p0, p1)
    }
    override fun onVideoMIDChanged(p0: VideoModel, p1: PlaybackInfo) {
        playListener.onVideoMIDChanged(p0, p1)
    }
    override fun onBeforeVideoFetch(p0: VideoModel, p1: PlaybackInfo, p2: Int) {
        playListener.onBeforeVideoFetch(p0, p1, p2)
    }
    override fun onVideoStop(p0: VideoModel, p1: PlaybackInfo) {
        playListener.onVideoStop(p0, p1)
    }
    override fun onVideoInfoReady(p0: VideoInfo) {
        playListener.onVideoInfoReady(p0)
    }
    override fun onVideoCompleted(p0: VideoModel, p1: PlaybackInfo) {
        playListener.onVideoCompleted(p0, p1)
    }
    override fun onVideoReplay(p0: VideoModel, p1: PlaybackInfo, p2: Int) {
        playListener.onVideoReplay(p0, p1, p2)
    }
    override fun onVideoBusChanged(p0: VideoModel, p1: PlaybackInfo, p2: String?, p3: Boolean, p4: Boolean) {
        playListener.onVideoBusChanged(p0, p1, p2, p3, p4)
    }
    override fun onVideoPathDecision(p0: VideoModel, p1: PlaybackInfo, p2: Int) {
        playListener.onVideoPathDecision(p0, p1, p2)
    }
    override fun onVideoPreloadHit(p0: VideoModel, p1: PlaybackInfo, p2: Boolean) {
        playListener.onVideoPreloadHit(p0, p1, p2)
    }
    override fun onVideoError(p0: VideoModel, p1: PlaybackInfo, p2: com.ss.ttvideoengine.utils.Error?) {
        playListener.onVideoError( p0, p1,  p2)
    }
    override fun onVideoPlayConfig(p0: VideoModel, p1: PlaybackInfo, p2: VideoEngineInfos?) {
        playListener.onVideoPlayConfig(p0,  p1, p2)
    }
    override fun onPlaySpeedChanged(p0: VideoModel, p1: PlaybackInfo, p2: Resolution?, p3: Boolean) {
        playListener.onPlaySpeedChanged(p0,  p1,  p2,  p3)
    }
    override fun onPlayBackResolutionChanged(
        p0: VideoModel,
        p1: PlaybackInfo,
        p2: Resolution,
        p3: Int
    ) {
        playListener.onPlayBackResolutionChanged(p0,  p1,  p2,  p3)
    }
    override fun onVideoFloatButtonClick(p0: VideoModel, p1: PlaybackInfo, p2: Boolean) {
        playListener.onVideoFloatButtonClick(p0,  p1,  p2)
    }
    // The forwarded call's result is not used; false is returned whatever the call returned.
    override fun onCoverClick(p0: VideoModel, p1: PlaybackInfo, p2: Boolean, p3: Int, p4: Boolean): Boolean {
        playListener.onCoverClick(p0,  p1,  p2,  p3,  p4)
        return false
    }
    override fun onDefinitionSwitched(p0: VideoModel, p1: PlaybackInfo, p2: Int, p3: Int) {
        playListener.onDefinitionSwitched(p0,  p1,  p2,  p3)
    }
    override fun onTimeChanged(p0: VideoModel, p1: PlaybackInfo, p2: Int, p3: Int) {
        playListener.onTimeChanged(p0,  p1,  p2,  p3)
    }
    override fun onTimedShow(p0: VideoModel, p1: PlaybackInfo, curTime: Long) {
        playListener.onTimedShow( p0,  p1,  curTime)
    }
    override fun onProgressUpdate(p0: VideoModel, p1: PlaybackInfo, p2: Long) {
        playListener.onProgressUpdate(p0, p1, p2)
    }
    override fun onRenderFirstFrame(p0: VideoModel, p1: PlaybackInfo, p2: Int) {
        playListener.onRenderFirstFrame( p0,  p1,  p2)
    }
    override fun onPanoramaChange(
        p0: VideoModel,
        p1: PlaybackInfo,
        p2: VideoContext,
        p3: Boolean,
        p4: Int,
        p5: Boolean,
        p6: Boolean
    ) {
        playListener.onPanoramaChange( p0,  p1,  p2,  p3,  p4,  p5,  p6)
    }
    override fun onVideoEnterFullScreen(p0: VideoModel, p1: PlaybackInfo, p2: Int) {
        playListener.onVideoEnterFullScreen(p0,  p1,  p2)
    }
    override fun onVideoExitFullScreen(p0: VideoModel, p1: PlaybackInfo, p2: Int) {
        playListener.onVideoExitFullScreen(p0,  p1,  p2)
    }
    override fun onLoadStateChanged(p0: VideoModel, p1: PlaybackInfo, p2: Int) {
        playListener.onLoadStateChanged(p0,  p1,  p2)
    }
    override fun onFirstBufferStart(p0: VideoModel, p1: PlaybackInfo) {
        playListener.onFirstBufferStart( p0,  p1)
    }
    override fun onFirstBufferEnd(p0: VideoModel, p1: PlaybackInfo) {
        playListener.onFirstBufferEnd( p0,  p1)
    }
    override fun onBufferStart(p0: VideoModel, p1: PlaybackInfo) {
        playListener.onBufferStart(p0,  p1)
    }
    override fun onBufferEnd(p0: VideoModel, p1: PlaybackInfo) {
        playListener.onBufferEnd(p0,  p1)
    }
    override fun onVideoPrepare(p0: VideoModel, p1: PlaybackInfo) {
        playListener.onVideoPrepare( p0,  p1)
    }
    override fun onVideoPlayToken(p0: VideoModel, p1: PlaybackInfo) {
        playListener.onVideoPlayToken(p0,  p1)
    }
    override fun onVideoDataSourceSuccess(p0: VideoModel, p1: PlaybackInfo) {
        playListener.onVideoDataSourceSuccess(p0,  p1)
    }
    override fun onVideoRelease(p0: VideoModel, p1: PlaybackInfo) {
        playListener.onVideoRelease(p0, p1)
    }
    // As with onCoverClick, false is returned whatever the forwarded call returned.
    override fun onDecodeMessage(p0: VideoModel, p1: PlaybackInfo, p2: PlayerEvent): Boolean {
        playListener.onDecodeMessage( p0,  p1, p2)
        return false
    }
    override fun fullScreenNeedChangeCategory(p0: VideoModel, p1: PlaybackInfo, p2: Boolean) {
        playListener.fullScreenNeedChangeCategory( p0,  p1,  p2)
    }

}

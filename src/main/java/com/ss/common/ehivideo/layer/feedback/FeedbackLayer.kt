/*
 * Shows a small feedback panel in the player's top-right corner, takes a positive or negative
 * answer from the user and reports answers through the rateIntercept function passed in. Player
 * events drive it. Progress and rate events go to checkProgress, which opens the panel once
 * playback reaches half the duration, and other event codes reset, hide or re-show it. A
 * main-looper handler fades the prompt five seconds after showFeedback and delays a re-show by 50
 * ms. Clicks come back from the view through onFeedbackClick, and the answer is kept in the play
 * entity's extras under video_feedback_status.
 */
package com.ss.common.ehivideo.layer.feedback

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bytedance.common.utility.collection.WeakHandler
import logging.AppLogger
import app.common.base.player.event.LayerEvent
import app.common.base.player.event.PlayerEvent
import app.common.base.player.event.ProgressEvent
import app.common.base.player.event.RateEvent
import app.common.base.player.layer.core.BaseLayer
import app.common.ehi.video.layer.LayerPriority
import app.common.ehi.video.layer.feedback.FeedbackCallback
import app.common.ehi.video.layer.feedback.FeedbackView
import app.common.ehi.video.layer.host.HostLayer
import app.common.ehi.video.layer.host.PlayerHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * rateIntercept gets status 0 for a silent report or 1 for a positive click, always with a null
 * list. After a positive click, a negative result ends handling and a positive one stores status 1
 * in the extras.
 */
class FeedbackLayer(private val rateIntercept: (Long, List<Long>?) -> Int) : BaseLayer(), FeedbackCallback,
    CoroutineScope by MainScope() {

    private var view: FeedbackView? = null
    /**
     * Set by a negative click and cleared by event 1006. While it is true, checkProgress never
     * shows the panel.
     */
    private var feedbackSubmitted: Boolean = false

    /**
     * Set by event 102 and cleared by 202. While it is true, rate events (208) do not reach
     * checkProgress.
     */
    private var rateSkipped: Boolean = false

    /**
     * Set by a positive click so that the next event 1000 does not show the panel again. Event
     * 1000 always clears it.
     */
    private var skipNextToggle: Boolean = false

    private val handler: WeakHandler

    /**
     * Lets checkProgress act once per play. It turns false at the first half-way check, and only
     * event 102 turns it back on.
     */
    private var canReport: Boolean = true

    init {
        handler = WeakHandler(Looper.getMainLooper(), this)
    }

    override fun onCreateView(
        context: Context?,
        inflater: LayoutInflater?
    ): MutableList<Pair<View, RelativeLayout.LayoutParams>>? {
        AppLogger.d("FeedbackLayer", "onCreateView")
        // A null context or inflater gives no views.
        return if (context == null || inflater == null) {
            null
        } else {
            // The same view instance is reused across calls, and the callback is attached again
            // each time.
            view = view
                ?: run { FeedbackLayerView(context) }
            view?.callback = this

            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)

            mutableListOf(Pair(view as View, params))
        }
    }


    override fun getSupportedEvents(): ArrayList<Int> {
        return arrayListOf()
    }

    override fun getPriority(): Int {
        return LayerPriority.feedbackPriority()
    }

    override fun handleMsg(msg: Message?) {
        // 1：自动隐藏，2：延迟展示
        when {
            msg != null && msg.what == 1 -> {
                toggleVisibility(true)
            }
            msg != null && msg.what == 2 -> {
                val hostLayer = getLayer(HostLayer::class.java)
                if (hostLayer != null && !(hostLayer as PlayerHost.HostLayerImpl).outer.isForeground) {
                    // 如果此时不在最前面，那么取消show
                    sendEvent(PlayerEvent(1007))
                } else {
                    bindFeedbackStatus()
                    view?.animateIn(false)
                }
            }
        }
    }

    private fun bindFeedbackStatus() {
        // With no play entity or no extras, the early return leaves the view's current layout
        // unchanged.
        view?.bindStatus(getPlayEntity()?.extras ?: return)
    }


    override fun onLayerEvent(event: LayerEvent): Boolean {
        when ((event as PlayerEvent).code) {
            // reset puts showStatus back to 0 first. Because of that, toggleVisibility(false) is
            // not stopped by its showing-status check, so the whole panel fades out and hides.
            102 -> {
                view?.reset()
                canReport = true
                rateSkipped = true
                toggleVisibility(false)
            }
            202 -> {
                rateSkipped = false
            }
            1000 -> {
                if (skipNextToggle.not()) {
                    showFeedback(needAnim = false)
                }
                skipNextToggle = false
            }
            1001 -> {
                toggleVisibility(false)
            }
            1006 -> {
                feedbackSubmitted = false
                // Clears the submitted flag and schedules message what 2 for 50 ms later.
                // handleMsg then re-shows the panel, or sends event 1007 instead when the host is
                // not in the foreground.
                handler.sendEmptyMessageDelayed(
                    2,
                    50
                )
            }
            1003 -> {
                // Cancels the pending auto-hide so it cannot act after the panel has already faded
                // out.
                handler.removeMessages(1)
                view?.animateOut(false)
            }
            200 -> {
                val progressEvent = event as ProgressEvent
                checkProgress(progressEvent.position, progressEvent.duration)
            }
            208 -> {
                val rateEvent = event as RateEvent
                if (rateSkipped.not()) {
                    checkProgress(rateEvent.position, rateEvent.duration)
                }
            }
            115 -> {
                bindFeedbackStatus()
            }
        }
        return false
    }

    private fun showFeedback(needAnim: Boolean) {
        // A view already in status 1 is left alone, so repeated calls do not restart the
        // five-second timer.
        if (view != null && view!!.showStatus == 1) {
            return
        }
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 5000)
        bindFeedbackStatus()
        view?.animateIn(needAnim)
        val playEntity = getPlayEntity()
        val bundle = playEntity?.extras
        // A missing bundle gives a null status, which does not equal 0L, so nothing is reported.
        // With status 0 and no fake-negative flag, rateIntercept(0, null) is called and its result
        // ignored.
        val needRateReportSilently = bundle?.getLong("video_feedback_status", 0).let { status ->
            val needReportNegative: Boolean =
                bundle?.getBoolean("feedback_negative_fake", false) ?: false
            status == 0L && needReportNegative.not()
        }
        if (needRateReportSilently) {
            rateIntercept.invoke(0L, null)
        }
    }

    private fun checkProgress(position: Long, duration: Long) {
        val hostLayer = getLayer(HostLayer::class.java)
        val isFullScreen =
            if (hostLayer != null) (hostLayer as PlayerHost.HostLayerImpl).outer.isFullScreen else false
        // Example: a duration of 9001 gives a threshold of 4500 by integer division, so position
        // 4500 passes. canReport is cleared even when the stored status is non-zero, so the check
        // runs only once per play.
        if (feedbackSubmitted.not() && isFullScreen.not()
            && position >= duration / 2
            && canReport
        ) {
            val bundle = getPlayEntity().extras
            if (bundle?.getLong("video_feedback_status") == 0L) {
                showFeedback(true)
            }
            canReport = false
        }
    }

    private fun toggleVisibility(needAnim: Boolean) {
        // While the panel is in showing status, a non-animated call returns without hiding. Only
        // the animated call from the auto-hide message goes on, and in the view that fades just
        // the prompt text.
        if (view != null && view!!.showStatus == 1) {
            if (!needAnim) {
                return
            }
        }
        handler.removeMessages(1)
        val hostLayer = getLayer(HostLayer::class.java)
        var anim = needAnim
        // Outside the foreground the animation flag is dropped, so the view fades the root and
        // hides instead.
        if (hostLayer != null && !(hostLayer as PlayerHost.HostLayerImpl).outer.isForeground) {
            anim = false
        }
        view?.animateOut(anim)
    }

    override fun onFeedbackClick(status: Long) {
        AppLogger.d("FeedbackLayer", "feedbackClick $status")
        when {
            status == 1L -> {
                // Binds status 1 locally so the result layout appears at once, before
                // rateIntercept answers.
                val bundle = Bundle().apply {
                    putLong("video_feedback_status", 1L)
                }
                view?.bindStatus(bundle)

                skipNextToggle = true
                sendEvent(PlayerEvent(1007))

                // rateIntercept runs on the IO dispatcher. A negative result ends handling, a
                // positive one writes status 1 into the extras back on Main, and zero leaves them
                // unchanged.
                launch(Dispatchers.IO) {
                    val resultArray = async {
                        rateIntercept.invoke(1L, null)
                    }.await()

                    if (resultArray < 0) return@launch

                    launch(Dispatchers.Main) {
                        if (resultArray > 0) {
                            getPlayEntity().extras?.putLong(
                                "video_feedback_status",
                                1L
                            )
                        }
                    }
                }
            }
            status == 2L -> {
                // While showStatus is 1 this call returns without hiding. Setting
                // feedbackSubmitted then blocks checkProgress until event 1006.
                toggleVisibility(false)
                sendEvent(PlayerEvent(1005))
                feedbackSubmitted = true
                sendEvent(PlayerEvent(1007))
            }
            status == 0L -> {
                sendEvent(PlayerEvent(1007))
            }
        }
    }
}

/*
 * Runs a mask overlay that highlights an ask-tutor card. Shared mutable fields hold the
 * controller, card, scroll view and flags, and showGuideSteps sets them in motion. While
 * isTracking is true, layout passes re-sync the mask when the card height changes. A dismiss or
 * cancel from the mask cancels guideJob, detaches layoutListener and reports false to
 * guideStateChangeListener.
 */
package com.pribelor.business.solving.machine.guide

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import base.app.core.anim.guide.GuideAnimatorFactory
import base.app.core.ext.ViewExt
import base.app.core.ui.guide.GuideMaskController
import base.app.core.util.ui.screen.ScreenUtils
import base.app.page.track.TrackablePage
import base.device.display.unit.DisplayUtils
import base.log.event.report.EventReporter
import com.pribelor.business.solving.machine.widgets.AskTutorCard
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.mask.GuideMask
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoAnswerSolvingGuide(
    val activity: BaseActivity,
    val guideStateChangeListener: (Boolean) -> Unit
) {

    var tutorGuideCallback: GuideMaskController? = null

    var tutorCard: AskTutorCard? = null

    var scrollView: NestedScrollView? = null

    var isScrolling: Boolean = false

    var guideJob: Job? = null

    var isTracking: Boolean = false

    var questionId: Long = 0

    var isShowing: Boolean = false

    var maskListener = object : GuideMask.OnGuideListener {
        override fun onDismiss() {
            clearGuide()
        }

        // Both mask exits share this reset. It undoes what showGuideSteps set up, removing the
        // same layoutListener instance it added.
        private fun clearGuide() {
            guideJob?.cancel()
            tutorCard?.btnOnClickCallback = null
            isShowing = false
            isTracking = false
            guideStateChangeListener.invoke(false)
            tutorCard?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }

        // Only a cancel reports a skip click and finishes the guide; a plain dismiss just resets.
        override fun onCancel() {
            EventReporter.trackClick(
                activity as? TrackablePage, params = mapOf(
                    "item_type" to "guide_post_popup",
                    "question_id" to questionId,
                    "button_type" to "skip"
                )
            )
            clearGuide()
            tutorGuideCallback?.finishGuide()
        }

        override fun onStepChanged(step: Int) {
        }
    }

    /**
     * Overwritten with the measured card height, or null without a card, before the listener is
     * added, so the first updateLayout refreshes only on a real change.
     */
    var lastCardHeight: Int? = 0

    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (!isTracking) return@OnGlobalLayoutListener
        updateLayout()
    }

    // Scrolls the tutor card up when it would end below the visible area.
    suspend fun scrollToGuideTutor() {

        val screenHeight = ScreenUtils.getScreenHeight(activity)

        val tutorCardHeight = tutorCard?.let { ViewExt.measureHeight(it) } ?: 0

        // Example: screen 2000 px, card 1800, 60 dp as 180 px and a status bar of 60 give diff
        // -40, so 40 is passed on. Any diff above 0 returns early.
        var diff = screenHeight - tutorCardHeight -
                DisplayUtils.dpToPx(BaseApplication.Companion.getApp(), 60f).toInt() - ScreenUtils.getStatusBarHeight(activity)

        if (diff > 0) return

        scrollView?.b(0, -diff, 300)

        delay(300)

        isScrolling = false
    }

    suspend fun show() {
        // isShowing turns true only after the 300 ms mask animation ends, or at once if there is
        // no controller.
        tutorGuideCallback?.showAnimator(300)?.let { ViewExt.awaitEnd(it) }
        isShowing = true

        EventReporter.trackShow(
            activity as? TrackablePage, params = mapOf(
                "item_type" to "guide_post_popup",
                "question_id" to questionId
            )
        )
    }

    fun setTrackingState(tracking: Boolean) {
        isTracking = tracking
        guideStateChangeListener.invoke(tracking)
    }

    fun updateLayout() {
        val cardHeight = tutorCard?.let { ViewExt.measureHeight(it) }
        // Refreshes the mask and re-targets the highlight only when the height changed, so other
        // layout passes do nothing.
        if (cardHeight != lastCardHeight) {
            tutorGuideCallback?.let {
                it.mask?.refresh()
                it.highlight?.let { highlight -> highlight.update(highlight.target, true) }
            }
            lastCardHeight = cardHeight
        }
    }

    // Plays the button animation after a short wait, then repeats it with a pause between runs.
    suspend fun playAnswerGuideBtnAnimation(target: View?) = coroutineScope {
        // coroutineScope waits for this child, so the call suspends until it is cancelled. If the
        // factory returns null, it returns after the 2 s wait.
        launch {
            delay(2000)
            GuideAnimatorFactory.create(target)?.run {
                start()
                ViewExt.awaitEnd(this)
                while (true) {
                    delay(1000)
                    start()
                    ViewExt.awaitEnd(this)
                }
            }
        }
    }
}

/*
 * Shows a custom two-card choice page in the new-user guide and suspends until the user proceeds.
 * prepareContent inflates the page into customPageContainer and stores it in customView, which
 * awaitProceed reads, so it must run first for the cards to be used. Without that view,
 * awaitProceed waits on the plain btn instead. Otherwise it parks a cancellable continuation in
 * proceedContinuation, which onProceedClicked resumes at most once. onShowFinish removes the page
 * only when the show did not finish, and clears customView.
 */
package com.ss.android.business.guide.content

import android.app.Activity
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import ui.click.setOnSlowClick
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.guide.NewUserGuideActivity
import com.ss.android.common.utility.utils.VibratorUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import drabetia.DrabeTiaService

abstract class BaseCustomGuideContentProvider : BaseGuideContentProvider() {

    private var customView: View? = null

    private var proceedContinuation: CancellableContinuation<ProceedEvent>? = null

    /**
     * Resumes the pending wait with the clicked view's id and the elapsed-realtime timestamp; does
     * nothing if no wait is pending or it is no longer active.
     */
    fun onProceedClicked(view: View) {
        proceedContinuation?.takeIf { it.isActive }?.let {
            // Cleared before resuming so a second click cannot resume the same continuation twice,
            // which would throw.
            proceedContinuation = null
            it.resume(ProceedEvent(view.id, SystemClock.elapsedRealtime()))
        }
    }

    override suspend fun awaitProceed(layout: ConstraintLayout) {
        val customRoot = customView
        if (customRoot == null) {
            awaitClickToNext(layout.findViewById<View>(R.id.btn))
            // The fallback records btn's id, timestamped after the click returns.
            lastProceedEvent = ProceedEvent(R.id.btn, SystemClock.elapsedRealtime())
            return
        }

        lastProceedEvent = suspendCancellableCoroutine<ProceedEvent> { continuation ->
            proceedContinuation = continuation
            // Bind the choice cards of the custom page
            val choice = this as GuideCustomChoice
            val digitalHuman = customRoot.findViewById<View>(R.id.ivDigitalHuman)
            // Insets go to GuideInsetsListener so the digital-human image can react to system
            // bars; requestApplyInsets triggers a first pass.
            ViewCompat.setOnApplyWindowInsetsListener(
                customRoot,
                GuideInsetsListener(digitalHuman, customRoot)
            )
            ViewCompat.requestApplyInsets(customRoot)
            val homeworkCard = customRoot.findViewById<View>(R.id.btn1)
            val languageCard = customRoot.findViewById<View>(R.id.btn2)
            homeworkCard.setOnSlowClick {
                VibratorUtils.vibrateIfPermitted()
                DrabeTiaService.setLanguageDefaultTab(false)
                // Homework card: language tab off, type 1; the language card below sets the tab
                // on, type 2.
                choice.selectedType = 1
                choice.onProceedClicked(homeworkCard)
            }
            languageCard.setOnSlowClick {
                VibratorUtils.vibrateIfPermitted()
                DrabeTiaService.setLanguageDefaultTab(true)
                choice.selectedType = 2
                choice.onProceedClicked(languageCard)
            }

            // A cancelled wait drops its reference so later clicks are ignored.
            continuation.invokeOnCancellation {
                proceedContinuation = null
            }
        }
    }

    override fun prepareContent(rootParent: ConstraintLayout) {
        val customPageParent = rootParent.findViewById<ViewGroup>(R.id.customPageContainer)
        customPageParent.visibility = View.VISIBLE
        customPageParent.removeAllViews()

        customView = LayoutInflater.from(rootParent.context).inflate(
            /* resource = */ R.layout.new_user_guide_custom_choice_layout,
            /* root = */ customPageParent,
            /* attachToRoot = */ false
        ).also(customPageParent::addView)
    }

    override fun attachView(
        rootParent: ConstraintLayout,
        context: NewUserGuideActivity
    ) {

    }

    override suspend fun onShowFinish(
        rootParent: View,
        context: Activity,
        isShowFinished: Boolean
    ) {
        // A finished show keeps the page; otherwise it is removed and hidden.
        if (isShowFinished) return

        val customPageParent = rootParent.findViewById<ViewGroup>(R.id.customPageContainer)
        customPageParent.removeAllViews()
        customPageParent.visibility = View.GONE
        customView = null
    }

    override fun fadeInContent(rootView: ConstraintLayout) {}
}

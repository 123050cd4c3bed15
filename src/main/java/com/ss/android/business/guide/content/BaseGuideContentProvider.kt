/*
 * Base class for one page of the new-user guide, run as a suspend sequence by onShow: attach
 * views, fade in, suspend until a click, then finish. awaitProceed waits on the proceed button,
 * and also on the back button when that is visible, then stores the clicked view's id in
 * lastProceedEvent. The caller sets listener and displayContext, which refreshButtons reads. The
 * two build methods turn a TrackContext into tracking parameters for an "enter" or "back" click.
 */
package com.ss.android.business.guide.content

import android.app.Activity
import android.os.SystemClock
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.guide.GuideEventListener
import com.ss.android.business.guide.NewUserGuideActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import ui.click.setOnSlowClick

/**
 * New user guide page provider SPI.
 *
 * Lifecycle contract:
 * 1. [attachView] — attach views
 * 2. [fadeInContent] — animate content into view
 * 3. [awaitProceed] — suspend until user clicks proceed/back; records [lastProceedEvent]
 * 4. [onShowFinish] — cleanup and finalize
 */
abstract class BaseGuideContentProvider : GuidePage {

    /**
     * Input to the tracking builders; globalPageIndex is zero-based, so it is reported plus one.
     */
    data class TrackContext(
        val globalPageIndex: Int,
        val onboardingVolume: Int?,
        val isFirstInstall: Int,
        val extras: Map<String, Any>
    )

    /**
     * buttonVisibleBeforeEnter decides in refreshButtons whether the buttons stay enabled.
     */
    data class DisplayContext(
        val pageIndex: Int,
        val totalCount: Int,
        val buttonVisibleBeforeEnter: Boolean
    )

    /**
     * clickUptimeMs is read from SystemClock.elapsedRealtime() when the waiting coroutine resumes
     * after the click.
     */
    data class ProceedEvent(val viewId: Int, val clickUptimeMs: Long)

    /**
     * Receives the button toggle and enable events; when it is null, those events are dropped.
     */
    var listener: GuideEventListener? = null
    var displayContext: DisplayContext? = null
    /**
     * Overwritten by every awaitProceed call, so it holds only the most recent click.
     */
    var lastProceedEvent: ProceedEvent? = null

    /**
     * The lifecycle hooks do nothing by default; subclasses override them as needed.
     */
    override fun onEnter() {}
    override fun onResume() {}
    override fun onPause() {}

    /**
     * Attaches the page's views.
     */
    abstract fun attachView(rootParent: ConstraintLayout, context: NewUserGuideActivity)

    /**
     * Prepares the page content.
     */
    abstract fun prepareContent(rootParent: ConstraintLayout)

    /**
     * Animates content into view.
     */
    abstract fun fadeInContent(rootView: ConstraintLayout)

    /**
     * Runs the page lifecycle in order: attach, fade in, wait for the user, finish.
     */
    open suspend fun onShow(
        rootParent: ConstraintLayout,
        context: NewUserGuideActivity,
        stepA: Boolean
    ) {
        // Each step runs only after the previous one returns, so onShowFinish waits until the user
        // has clicked.
        attachView(rootParent, context)
        fadeInContent(rootParent)
        awaitProceed(rootParent)
        onShowFinish(rootParent, context, stepA)
    }

    /**
     * Suspend until the user clicks proceed or back.
     * Records the resulting [ProceedEvent] for later consumption.
     */
    open suspend fun awaitProceed(rootParent: ConstraintLayout) {
        val btn = rootParent.findViewById<View>(R.id.btn)
        val backBtn = rootParent.findViewById<View>(R.id.ivGuideBack)
        // The back button is a target only while it is visible; otherwise only btn can end the
        // wait.
        val clicked: View? = if (backBtn?.visibility == View.VISIBLE) {
            awaitClickToNextAnyResult(listOf(btn, backBtn))
        } else {
            awaitClickToNext(btn)
            btn
        }
        // If no view is reported, btn's id is recorded in its place.
        lastProceedEvent = ProceedEvent(
            viewId = (clicked ?: btn).id,
            clickUptimeMs = SystemClock.elapsedRealtime()
        )
    }

    /**
     * Toggles the guide buttons; disables them unless they were visible before entering.
     */
    fun refreshButtons(visible: Boolean) {
        listener?.onToggled(null, visible)
        // A null displayContext counts as false, so the buttons are disabled in that case too.
        if (displayContext?.buttonVisibleBeforeEnter != true) {
            listener?.onEnabledChanged(false)
        }
    }

    /**
     * Finalize page transition.
     */
    abstract suspend fun onShowFinish(
        view: View,
        activity: Activity,
        stepA: Boolean
    )

    /**
     * 组装埋点参数。
     * clickId == ivGuideBack → back；其余 → enter。
     */
    open fun buildClickEventParams(ctx: TrackContext, clickId: Int?): ClickEventParams {
        // A null or any other id counts as "enter".
        val eventName = if (clickId == R.id.ivGuideBack) "back" else "enter"
        // The rank is one-based; for example, globalPageIndex 0 gives onboarding_rank 1.
        val params = hashMapOf<String, Any>(
            "onboarding_rank" to (ctx.globalPageIndex + 1),
            "is_first_install" to ctx.isFirstInstall
        )
        // The key is left out entirely when the volume is null.
        ctx.onboardingVolume?.let { params["onboarding_volume"] = it }
        // Extras go in last, so an extra with the same key replaces the rank, first-install or
        // volume value.
        params.putAll(ctx.extras)
        return ClickEventParams(eventName, params)
    }

    /**
     * 组装埋点参数
     */
    open fun buildTrackMap(ctx: TrackContext): HashMap<String, Any> {
        val map = hashMapOf<String, Any>(
            "onboarding_rank" to (ctx.globalPageIndex + 1),
            "is_first_install" to ctx.isFirstInstall
        )
        ctx.onboardingVolume?.let { map["onboarding_volume"] = it }
        map.putAll(ctx.extras)
        return map
    }

    data class ClickEventParams(
        val buttonType: String,
        val extMap: HashMap<String, Any>
    )

    companion object {
        /**
         * Suspends until the handler installed through setOnSlowClick resumes cont; no
         * cancellation handler is registered here.
         */
        suspend fun awaitClickToNext(view: View): Unit =
            suspendCancellableCoroutine { cont ->
                view.setOnSlowClick(ContinuationClickListener(cont)::onClick)
            }

        suspend fun awaitClickToNextAnyResult(views: List<View>): View? =
            suspendCancellableCoroutine { cont ->
                if (views.isEmpty()) {
                    // An empty list resumes right away with null instead of suspending forever.
                    cont.resume(null)
                    return@suspendCancellableCoroutine
                }
                // One listener instance is shared by all views, so whichever view is clicked first
                // resumes the same continuation.
                val listener = ContinuationViewClickListener(cont, views)
                views.forEach { it.setOnSlowClick(listener::onClick) }
                // On cancellation, every view's click listener is cleared so no click can resume a
                // dead continuation.
                cont.invokeOnCancellation {
                    views.forEach { it.setOnClickListener(null) }
                }
            }
    }
}

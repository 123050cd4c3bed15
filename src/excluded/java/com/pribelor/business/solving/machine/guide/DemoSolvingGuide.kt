/*
 * Runs a two-step spotlight guide on the demo solving screen. The first step highlights the answer
 * view, with a card placed above or below it depending on the free space. The second step
 * highlights the tutor card's button. showGuide drives the sequence as one coroutine: it builds
 * and fades in the mask, pulses a button until a click, hides, scrolls, hides again and plays a
 * switch animation, then pulses the tutor button until it is clicked. The scrolling flag is shared
 * by scrollToGuideTutor and the scroll listener, so only user scrolls dismiss the mask. Clicks
 * become coroutine resumptions through ResumeClickListener.
 */
package com.pribelor.business.solving.machine.guide

import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.core.widget.NestedScrollView
import app.business.common.anim.tip.TipAnimationHelper
import app.business.common.ui.ResUtils
import app.business.common.ui.guide.GuideMaskManager
import app.business.common.utils.AppUtils
import app.business.common.utils.AppUtils.awaitAnimatorEnd
import app.device.ui.utils.UIUtils
import app.guide.core.mask.state.listener.GuideStateListener
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.widgets.AskOnlineMultiTypeCard
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.card.GuideCard
import com.ss.android.ui_standard.mask.GuideMask
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The views are looked up when the class is constructed, so the activity's content view must
 * already be set by then.
 */
class DemoSolvingGuide(
        private val activity: BaseActivity,
        private val guideListener: GuideMask.Listener
) {
    private val answerView: View = activity.findViewById<View>(R.id.demo_answer)  // 答案
    private val targetTutorView = activity.findViewById<AskOnlineMultiTypeCard>(R.id.demo_askOnlineCard1)
    private val scrollView = activity.findViewById<NestedScrollView>(R.id.solvingScrollView) // 外部视图
    /**
     * Null until show() builds it, so the hide and dismiss calls made before that do nothing.
     */
    private var guideMask: GuideMaskManager? = null
    /**
     * Kept as a field so showGuide can reach the first card's button after show() returns.
     */
    private var guideCard: View? = null
    /**
     * True only during scrollToGuideTutor; while set, scroll events do not dismiss the mask.
     */
    private var scrolling = false

    /**
     * Suspends until both steps are clicked. Cancelling the caller also cancels the pulsing jobs,
     * because they run in this coroutineScope.
     */
    suspend fun showGuide() = coroutineScope {
        bindScrollListener()
        show()

        suspend fun playAnswerGuideBtnAnimation(
                view: View?,
                listenClickViews: List<View>?
        ) = coroutineScope {
            // Waits 2 s, plays the tip animation, then replays it after every 1 s pause until
            // cancelled. If createAnimator returns null, nothing plays.
            val job = launch {
                delay(2000L)
                TipAnimationHelper.createAnimator(view)?.let {
                    it.start()
                    it.awaitAnimatorEnd()
                    while (true) {
                        delay(1000L)
                        it.start()
                        it.awaitAnimatorEnd()
                    }
                }
            }
            // The pulsed view and any extra views all count as ways to advance. Null entries are
            // skipped when listeners are attached.
            val interactionViews = mutableListOf<View?>(view).apply {
                listenClickViews?.let { addAll(it) }
            }
            awaitViewClick(interactionViews)
            // The loop never ends on its own, so coroutineScope would never return without this
            // cancel.
            job.cancel()
        }

        // Either the card's button or the answer view itself advances step one. If the card is not
        // a GuideCard, only the answer view is listened to.
        playAnswerGuideBtnAnimation((guideCard as? GuideCard)?.btn, listOf(answerView))
        guideMask?.hide() // 隐藏第一步引导
        scrollToGuideTutor() // 滚动到 TA
        guideMask?.hide() // 隐藏第二步引导
        // The switch animation must finish before step two starts pulsing.
        guideMask?.createSwitchAnimator(300, false)?.awaitAnimatorEnd()

        // With a null button, no listener is set and this call stays suspended until the scope is
        // cancelled.
        playAnswerGuideBtnAnimation(targetTutorView.button, null)
    }

    private suspend fun scrollToGuideTutor() {
        scrolling = true
        // Scrolls so the card's bottom, relative to its parent, ends 121dp below the viewport top.
        // Example at density 3: bottom 1500px minus 363px gives y 1137.
        val scrollHeight = targetTutorView.bottom - UIUtils.dp(BaseApplication.instance.context, 121f).toInt()
        scrollView?.smoothScrollTo(0, scrollHeight, 300)
        // The delay matches the 300 ms scroll duration, so the flag covers the whole animation.
        delay(300)
        scrolling = false
    }

    private suspend fun show() {
        val targets = mutableListOf<GuideMaskManager.Target>()
        // 答案 target
        GuideMaskManager.Target(answerView).apply {
            guideCard =
                activity.layoutInflater.inflate(R.layout.solving_demo_guide_answer, null).apply {
                    val desc = activity.resources.getString(R.string.Solve_scan_promotion2)
                    val fullText = activity.resources.getString(R.string.Solve_scan_promotion1)
                    // Marks the range pos..pos+desc.length of the full text for spannable to
                    // style.
                    val pos = fullText.indexOf(desc)
                    (this as? GuideCard)?.setGuideText(
                        AppUtils.spannable(
                            fullText,
                            R.dimen.ui_standard_common_20,
                            null,
                            pos,
                            pos + desc.length,
                            true
                        )
                    )
                }
            guideView = guideCard
            offsetX = 0
            var measureArrowPathTop = false
            activity.findViewById<View>(android.R.id.content)?.let { background ->
                guideView?.let { card ->
                    if (card.measuredHeight <= 0) {
                        card.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                background.width,
                                View.MeasureSpec.AT_MOST
                            ), View.MeasureSpec.makeMeasureSpec(
                                background.height,
                                View.MeasureSpec.AT_MOST
                            )
                        )
                    }
                }
                // Not enough room below the answer: the guide card goes above it
                measureArrowPathTop =
                    background.height - (activity.findViewById<View>(R.id.toolbar)?.height
                        ?: 0) - answerView.height - UIUtils.dp(
                        BaseApplication.instance.context,
                        32f
                    ) - (guideView?.measuredHeight
                        ?: 0) < UIUtils.dp(BaseApplication.instance.context, 130f)
            }
            // Example: content height 2000, toolbar 150, answer 900, 32dp=96, card 500 leaves 354.
            // That is below 130dp=390, so the card goes above the answer with its arrow set
            // explicitly. Otherwise it sits 24dp away with shape 2.
            if (measureArrowPathTop) {
                offsetY = 0
                shape = 3
                (guideCard as? GuideCard)?.setArrowPosition(
                    true,
                    UIUtils.dp(BaseApplication.instance.context, 320f).toInt(),
                    UIUtils.dp(BaseApplication.instance.context, 82f).toInt()
                )
            } else {
                offsetY = UIUtils.dp(BaseApplication.instance.context, 24f).toInt()
                shape = 2
            }
            // The identity transform highlights the answer view's whole rect.
            rectTransform = { rect -> rect }
            isClickable = true
            isDismissOnTouch = false
            // Touches pass through to the answer view, which is one of step one's click targets.
            isPassThrough = true
            targets.add(this)
        }

        // targets ends with three entries in order: the answer, this default tutor target, and the
        // configured tutor target.
        targets.add(GuideMaskManager.Target(targetTutorView))

        // TA target
        GuideMaskManager.Target(targetTutorView).apply {
            guideView =
                activity.layoutInflater.inflate(R.layout.solving_demo_guide_tutor, null).apply {
                    val desc = activity.resources.getString(R.string.Solve_scan_promotion5)
                    val all = activity.resources.getString(R.string.Solve_scan_promotion6)
                    val pos = all.indexOf(desc)
                    (this as? GuideCard)?.setGuideText(
                        AppUtils.spannable(
                            all,
                            R.dimen.ui_standard_common_20,
                            null,
                            pos,
                            pos + desc.length,
                            true
                        )
                    )
                }
            offsetX = UIUtils.dp(BaseApplication.instance.context, 0f).toInt()
            offsetY = UIUtils.dp(BaseApplication.instance.context, 24f).toInt()
            shape = 1
            isPassThrough = false
            isDismissOnTouch = false
            isClickable = true
            // Highlights only the button strip: 20dp from the left, 20dp in from the right, ending
            // 20dp above the card bottom. Example at density 3: bottom 1200 and button 150 give
            // top 990 and bottom 1140.
            rectTransform = { rect ->
                Rect(
                    UIUtils.dp(BaseApplication.instance.context, 20f).toInt(),
                    rect.bottom - UIUtils.dp(BaseApplication.instance.context, 20f).toInt() - (targetTutorView.button?.measuredHeight
                        ?: 0),
                    rect.right - UIUtils.dp(BaseApplication.instance.context, 20f).toInt(),
                    rect.bottom - UIUtils.dp(BaseApplication.instance.context, 20f).toInt()
                )
            }
            targets.add(this)
        }

        // The listener is assigned after build(), so it applies to the built manager.
        guideMask = GuideMaskManager.Builder(activity)
            .apply {
                params.maskColor = ResUtils.getColor(R.color.ehi_ui_color_cover3)  // 遮罩颜色
                params.cancelable = true
                addTargets(targets)
                addCallback(GuideStateListener())
                params.skipText = AppUtils.getString(R.string.userguide_guide_skip_button)
            }.build()
            .also { it.listener = guideListener }
        // Waits for the entry animation before showGuide starts the pulsing.
        guideMask?.createAnimator(300)?.awaitAnimatorEnd()
    }

    private fun bindScrollListener() {
        // View.setOnScrollChangeListener needs API 23, so on older devices scrolling never
        // dismisses the mask.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (!scrolling) guideMask?.dismiss()
            }
        }
    }

    /**
     * Resumes on the first click of any listed view. The listeners stay attached afterwards.
     */
    private suspend fun awaitViewClick(views: List<View?>) = suspendCancellableCoroutine<Unit> {
        val listener = ResumeClickListener(it)
        views.forEach { view -> view?.setOnClickListener(listener) }
    }

    private class ResumeClickListener(private val cont: CancellableContinuation<Unit>) :
            View.OnClickListener {
        override fun onClick(v: View) {
            // Resuming an already resumed continuation would throw, so later clicks go to the else
            // branch instead.
            if (cont.isActive) {
                cont.resume(Unit)
            } else {
                cont.cancel()
            }
        }
    }
}

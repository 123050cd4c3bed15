/*
 * A ConstraintLayout input bar that animates itself in and out, shows a horizontal row of
 * shortcuts and can type out a guide hint in place of its input text. showCommonStatus plays
 * alpha, scale and translation animators together, and a ShowHideAnimatorListener on the
 * translation decides what happens at the end: hiding sets the view gone, while showing notifies
 * the dependency and runs guideLogic, which was given showInputGuide as its callback.
 * setShowHideAnimated separately drives a progress value that pulls the shortcut list's bottom
 * margin down. The dependency and timer are set later through setters and read through lambdas, so
 * they can be null until then. Child views are looked up through an id cache.
 */
package com.pribelor.business.ppl.copilot.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.app.metric.util.dp2px
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.CopilotStateManager
import com.pribelor.business.ppl.CopilotStateProvider
import com.library.base.util.ext.findActivity
import com.library.base.util.ext.gone
import com.library.base.util.ext.isVisible
import com.library.base.util.ext.setValueSafely
import com.library.base.util.ext.visible
import com.library.base.util.ext.visibleOrGone
import com.platform.app.infra.ui.res.getStringById
import com.platform.app.kit.log.Logger
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.fade
import com.ss.android.common.utility.utils.setDebounceClickListener
import com.ss.commonbusiness.context.BaseActivity
import com.tracker.event.api.EventTracker

class CopilotInputView constructor(
    context: Context, attr: AttributeSet?
) :
    ConstraintLayout(context, attr, 0) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Filled by findViewCached; only non-null lookups are stored, so an id that is not found is
     * searched again on every call.
     */
    private val viewCache = HashMap<Int, View>()

    private var dependency: Dependency? = null
    private var copilotStateProvider: CopilotStateProvider? = null
    private var inputGuideTimer: InputGuideTimer? = null

    /**
     * Runs independently of currentAnimatorSet: it animates showHideProgress between 0 (list
     * shown) and 1 (list pushed down), and each frame goes through onProgressUpdate to
     * setShowHideProgress.
     */
    private val showHideProgressAnimator = ValueAnimator().apply {
        interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)
        addUpdateListener(::onProgressUpdate)
    }
    /**
     * Last applied progress, used as the start value so that reversing mid-animation continues
     * from the current position instead of jumping.
     */
    private var showHideProgress = 0f
    /**
     * Starts true, so calling setShowHideAnimated(true) on a fresh view does nothing.
     */
    private var isVisibleState = true
    private var guideTypingAnimator: ValueAnimator? = null

    /**
     * The lambda reads dependency at call time, so the adapter sees a dependency set after
     * construction.
     */
    private val shortcutListAdapter = ShortcutListAdapter({ dependency })

    private var currentAnimatorSet: AnimatorSet? = null

    internal val guideLogic = CopilotEnterGuideLogic.CopilotNewUserGuideLogic(
        { dependency },
        ::showInputGuide,
        { inputGuideTimer }
    )

    /**
     * Latest state requested by showCommonStatus; an end listener acts only when its own show flag
     * still matches this, so a stale animation cannot hide or re-trigger the guide.
     */
    var targetStatus: Boolean? = null

    init {
        // inflate attaches to this view and returns it; the measure(0, 0) call gives measured
        // sizes that createScaleAnimator uses for its pivot before any layout pass.
        LayoutInflater.from(context).inflate(R.layout.view_copilot_view, this, true)
            .measure(0, 0)

        (findViewCached(R.id.shortcutList) as RecyclerView).layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

        (findViewCached(R.id.shortcutList) as RecyclerView).adapter = shortcutListAdapter
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        inputGuideTimer?.let { timer ->
            timer.windowFocus.setValueSafely(hasWindowFocus)
            Logger.d("InputGuideTimer", "CopilotInputView onWindowFocusChanged, hasFocus: $hasWindowFocus")
        }

        // When focus returns and the guide is visible but the dependency disallows it, the plain
        // input text is restored; with no dependency, the comparison with false fails and nothing
        // changes.
        if (hasWindowFocus) {
            if ((findViewCached(R.id.tvInputGuide) as GTextView).isVisible() && dependency?.isGuideAllowed == false) {
                showInputTextHideGuide()
            }
        }
    }

    fun showCommonStatus(show: Boolean, data: List<CopilotStateManager.Model.Shortcut>, updateShortcutList: Boolean) {
        Logger.d("CopilotInputView", "call showCommonStatus, show: $show")
        this.targetStatus = show

        // Cancelling the previous set cancels its translation animator, so that animator's
        // listener marks itself cancelled and skips its end step.
        currentAnimatorSet?.removeAllListeners()
        currentAnimatorSet?.cancel()

        currentAnimatorSet = AnimatorSet()

        // Showing stops any guide typing, puts the input text back and refreshes the shortcuts;
        // the list is gone when data is empty.
        if (show) {
            guideTypingAnimator?.cancel()
            showInputTextHideGuide()
            shortcutListAdapter.differ.submitList(data, null)

            (findViewCached(R.id.shortcutList) as RecyclerView).visibleOrGone(data.isNotEmpty())
        } else {
            inputGuideTimer?.reset()
        }

        // For example, show=true with updateShortcutList=false gives 0 ms and an instant jump;
        // otherwise alpha takes 100 ms while scale and translation take 500 ms.
        val duration = if (show && !updateShortcutList) {
            0L
        } else {
            100L
        }

        val alphaAnimator = createAlphaAnimator(this, show, duration)
        val scaleXAnimator = createScaleAnimator(this, "scaleX", show, duration * 5)
        val scaleYAnimator = createScaleAnimator(this, "scaleY", show, duration * 5)
        // Showing slides up from 40dp below its position to 0; hiding slides from 0 down to 40dp.
        val translateYAnimator = ObjectAnimator.ofFloat(
            this,
            "translationY",
            if (show) dp2px(BaseApplication.getApp(), 40).toInt().toFloat() else 0f,
            if (!show) dp2px(BaseApplication.getApp(), 40).toInt().toFloat() else 0f
        ).apply {
            startDelay = 0
            this.duration = duration * 5
            interpolator = DecelerateInterpolator(2.5f)

            // The view is made visible at start so that a previously gone view can animate in.
            doOnStart {
                this@CopilotInputView.visible()
            }
            addListener(ShowHideAnimatorListener(show, this@CopilotInputView))
        }

        currentAnimatorSet?.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator,
            translateYAnimator)
        currentAnimatorSet?.start()
    }

    @Suppress("SameParameterValue")
    fun setShowHideAnimated(show: Boolean, animated: Boolean = true) {
        // Repeated calls with the same state are ignored, so a running animation is not restarted.
        if (show == isVisibleState) return
        isVisibleState = show
        showHideProgressAnimator.cancel()
        if (animated) {
            // For example, hiding while a show animation is at 0.3 animates from 0.3 to 1 over 200
            // ms.
            showHideProgressAnimator.setFloatValues(
                showHideProgress.coerceIn(
                    0f,
                    1f
                ), if (show) 0f else 1f
            )
            showHideProgressAnimator.duration = 200L
            showHideProgressAnimator.start()
        } else {
            setShowHideProgress(if (show) 0f else 1f)
        }
    }

    // Shifts the shortcut list down by up to 44dp as progress goes from 0 to 1
    private fun setShowHideProgress(progress: Float) {
        val recyclerView = findViewCached(R.id.shortcutList) as RecyclerView
        val layoutParams = recyclerView.layoutParams as ViewGroup.LayoutParams
        val recyclerLP = layoutParams as? ViewGroup.MarginLayoutParams
        // For example, with 44dp equal to 88px and progress 0.5, the bottom margin becomes -44px,
        // moving the list partly down; the margin is applied only if the params support margins.
        recyclerLP?.bottomMargin = -((dp2px(BaseApplication.getApp(), 44).toInt() * progress).toInt())
        // Setting layoutParams again is what triggers the relayout with the new margin.
        recyclerView.layoutParams = layoutParams
        showHideProgress = progress
    }

    fun fadeCheckAnswerButton(show: Boolean) {
        (findViewCached(R.id.checkAnswerBtn) as GradientConstraintLayout).fade(show, 400L)
    }

    fun setCopilotStateProvider(provider: CopilotStateProvider) {
        copilotStateProvider = provider
    }

    fun setDependency(dependency: Dependency) {
        this.dependency = dependency
    }

    fun setInputGuideTimer(timer: InputGuideTimer) {
        inputGuideTimer = timer
    }

    fun setInputViewClickListener(handler: (View) -> Unit) {
        val clickView = findViewCached(R.id.copilotInputClickView) as ConstraintLayout
        clickView.setDebounceClickListener {
            handler(it)
        }
    }

    /**
     * Returns a cached view for the id, otherwise looks it up with findViewById and stores any
     * non-null result.
     */
    fun findViewCached(@IdRes id: Int): View? {
        var ret = viewCache[id]
        if (ret == null) {
            ret = findViewById(id)
            if (ret != null) {
                viewCache[id] = ret
            }
        }
        return ret
    }

    /**
     * Values that are not Float are ignored.
     */
    private fun onProgressUpdate(va: ValueAnimator) {
        (va.animatedValue as? Float)?.let(::setShowHideProgress)
    }

    fun createAlphaAnimator(
        view: View, show: Boolean, duration: Long, startDelay: Long = 0
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            view, ALPHA, if (show) 0f else 1f, if (show) 1f else 0f
        ).apply {
            this.startDelay = startDelay
            this.duration = duration
            interpolator = LinearInterpolator()
        }
    }

    private fun createScaleAnimator(
        view: View, property: String, show: Boolean, duration: Long, startDelay: Long = 0
    ): ObjectAnimator {
        // Pivots come from measured sizes, which may be the ones from the measure(0, 0) call in
        // init if no layout has happened yet.
        view.pivotX = view.measuredWidth / 2f
        view.pivotY = view.measuredHeight / 2f
        return ObjectAnimator.ofFloat(
            view, property, if (show) 0.9f else 1f, if (show) 1f else 0.9f
        ).apply {
            this.startDelay = startDelay
            this.duration = duration
            interpolator = DecelerateInterpolator(2.5f)
        }
    }

    /**
     * One instance is created per showCommonStatus call and attached only to the translation
     * animator, so the end step runs once for each set.
     */
    private class ShowHideAnimatorListener(
        private val show: Boolean,
        private val view: CopilotInputView
    ) : Animator.AnimatorListener {
        private var cancelled = false

        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {
            cancelled = true
        }
        override fun onAnimationRepeat(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
            Logger.d("CopilotInputView", "doOnEnd, show: $show, targetStatus: ${view.targetStatus}")
            // Both checks are needed: a cancelled animator still receives onAnimationEnd, and an
            // uncancelled one can finish after a newer request has changed targetStatus.
            if (!cancelled && show == view.targetStatus) {
                if (!show) {
                    view.gone()
                } else {
                    // The dependency is notified first and guideLogic runs after it; that logic
                    // may end in showInputGuide.
                    view.dependency?.onGuideShown()
                    view.guideLogic.execute()
                }
            }
        }
    }

    /**
     * Used both to undo the guide and to reset the input text before showing.
     */
    fun showInputTextHideGuide() {
        (findViewCached(R.id.tvInput) as GTextView).visible()
        (findViewCached(R.id.tvInput) as GTextView).alpha = 1f
        (findViewCached(R.id.tvInputGuide) as GTextView).gone()
        (findViewCached(R.id.tvInputGuide) as GTextView).alpha = 0f
    }

    private fun showInputGuide() {
        Logger.d("CopilotInputView", "call showInputGuide")
        EventTracker.onEvent(
            findActivity() as? BaseActivity,
            categoryName = "copilot_guide",
            params = dependency?.guideParams?.apply {
                put("guide_content", "free_dialogue_guide")
            }
        )
        dependency?.onGuideStart()

        // The input text fades out over 233 ms; the typing animator's 233 ms delay starts the
        // guide just as the fade ends.
        createAlphaAnimator(findViewCached(R.id.tvInput) as GTextView, false, 233).start()

        val text = getStringById(R.string.ppl_input_guide)
        val tvInputGuide = findViewCached(R.id.tvInputGuide) as GTextView
        // Animates a character count; for example, a 10-character text goes from 0 to 10 over 666
        // ms.
        val outAnimator = ValueAnimator.ofInt(INITIAL_VALUE, text.length)
        outAnimator.startDelay = 233
        outAnimator.duration = 666

        // The text is cleared only once the delay ends, so nothing flashes before typing begins.
        outAnimator.doOnStart {
            tvInputGuide.text = ""
            tvInputGuide.alpha = 1f
            tvInputGuide.visible()
        }
        outAnimator.doOnEnd {
            tvInputGuide.text = text
        }
        // On cancel the full text is set, the same as on a normal end.
        outAnimator.doOnCancel {
            tvInputGuide.text = text
        }

        // Types the guide text out one character at a time
        outAnimator.addUpdateListener {
            // coerceIn keeps substring within bounds whatever value the animator reports.
            val count = (outAnimator.animatedValue as Int).coerceIn(0, text.length)
            tvInputGuide.text = text.substring(0, count)
        }

        // Kept so that showCommonStatus(true) can cancel the typing.
        guideTypingAnimator = outAnimator
        outAnimator.start()
    }


    /**
     * A single object handles both shortcut-list callbacks and the guide callbacks.
     */
    interface Dependency : ShortcutListAdapter.Callback, GuideCallback
    interface GuideCallback {
        /**
         * Checked when window focus returns, to decide whether a visible guide must be withdrawn.
         */
        val isGuideAllowed: Boolean
        val guideParams: MutableMap<String, Any>?
        fun onGuideStart()
        fun onGuideShown()
    }
}

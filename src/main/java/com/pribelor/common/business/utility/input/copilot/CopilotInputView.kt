/*
 * Builds a copilot input bar from an inflated layout. It holds a horizontal shortcut list filled
 * by ShortCutAdapter. The adapter reads the current dependency through a lambda, so a dependency
 * set after construction still receives clicks. Hiding drives a ValueAnimator whose frames write
 * showHideProgress, and that setter moves the list's bottom margin. View lookups go through a
 * per-instance cache. Window focus changes are passed on to an optional InputGuideTimer.
 */
package com.pribelor.common.business.utility.input.copilot

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.AnimationCurves
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.hideView
import com.ss.android.common.utility.extension.setViewVisible
import com.ss.android.common.utility.extension.showView
import com.ss.android.common.utility.utils.VibratorUtils
import ranges.clamp
import ui.click.setOnClickBlock

class CopilotInputView(context : Context, attrs : AttributeSet?): ConstraintLayout(context, attrs, DEFAULT_FLAG) {

    /**
     * Stores only lookups that found a view. Entries are never removed, so each id keeps the view
     * it first resolved to.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    /**
     * The lambda is evaluated when the adapter calls it, not here, so it sees whatever
     * setDependency stored last.
     */
    private val shortcutListAdapter = ShortCutAdapter { dependency }
    private var dependency : Dependency? = null

    private var inputGuideTimer : InputGuideTimer? = null

    private val animator = ValueAnimator()

    /**
     * Each write moves the list's bottom margin to minus 44dp in pixels times the progress. At
     * density 3 that is 132px, so 0.5 gives -66 and 0 gives 0.
     */
    private var showHideProgress = 0f
        set(value) {
            field = value

            findCachedViewById<RecyclerView>(R.id.shortcutList)!!.apply {
                val lp = this.layoutParams
                (lp as? ViewGroup.MarginLayoutParams)?.apply {
                    bottomMargin = -(UIUtils.dip2Px(BaseApplication.appContext, 44).toInt() * value).toInt()
                }
                // The parameters are assigned back so the changed margin is applied to the view.
                layoutParams = lp
            }
        }
    private var visible : Boolean = false

    init {
        animator.interpolator = AnimationCurves.easeOut()
        // Starts as true so that the first hide call is not skipped by its visible check.
        visible = true
        // Inflation must come before any findCachedViewById call, or the lookups below would
        // return null and the !! would throw.
        LayoutInflater.from(context).inflate(R.layout.view_copilot_view, this, true)
            .measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

        findCachedViewById<RecyclerView>(R.id.shortcutList)!!.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        findCachedViewById<RecyclerView>(R.id.shortcutList)!!.adapter = shortcutListAdapter

        // Every animation frame sets showHideProgress; a value that is not a Float is ignored.
        animator.addUpdateListener {
            (it.animatedValue as? Float)?.let {
                showHideProgress = it
            }
        }
    }

    /**
     * Checks the cache first, then falls back to findViewById. The cast to T is unchecked, so
     * asking for the wrong type fails where the result is used.
     */
    fun <T : View> findCachedViewById(id: Int): T? {
        val view = viewCache[id]
        return if (view == null) {
            findViewById<T>(id)?.also { viewCache[id] = it }
        } else {
            view as T
        }
    }

    /**
     * Hides tvInput and restores its alpha to 1.
     */
    fun resetInputView() {
        findCachedViewById<GTextView>(R.id.tvInput)!!.hideView()
        findCachedViewById<GTextView>(R.id.tvInput)!!.setAlpha(1f)
    }

    /**
     * A second call while already hidden does nothing. With animate, the bar moves from the
     * current progress, clamped to 0..1, down to 0 over 200 ms. Without it, progress jumps to 0.
     */
    fun hide(animate: Boolean) {
        if (!visible) return
        visible = false
        // Stops any running animation so its frames cannot overwrite the new start value.
        animator.cancel()
        if (animate) {
            animator.setFloatValues(showHideProgress.clamp(0f, 1f), 0f)
            animator.duration = 200L
            animator.start()
        } else {
            showHideProgress = 0f
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Passes focus to the timer, which feeds it into the timer's resume condition.
        inputGuideTimer?.onWindowFocusChanged(hasWindowFocus)
    }

    /**
     * Combines the input click with shortcut clicks so one object can serve both the adapter and
     * the bar.
     */
    interface Dependency : InputCallback, ShortCutAdapter.OnShortCutClickListener {
    }

    interface InputCallback {
        fun onInputClick()
    }

    /** A host told of the shortcut picked in the bar (as an input action). */
    interface Callback {
        fun onTutorEntranceClicked()

        fun onInputAction(action: CopilotState.Action)

        fun onInputHidden()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    fun setCopilotStateProvider(provider : InputGuideCallback) {
    }

    fun setDependency(dependency : Dependency) {
        this.dependency = dependency
    }

    /** The bar's shortcut clicks go to the callback as input actions; the input's click is set apart. */
    fun setDependency(callback: Callback) {
        // Wraps the callback so that a shortcut's key becomes a CopilotState.Action.
        setDependency(object : Dependency {
            override fun onInputClick() {}

            override fun onShortCutClick(shortCut: ShortCutState.ShortCut) =
                callback.onInputAction(CopilotState.Action(shortCut.key))
        })
    }

    fun setInputGuideTimer(timer: InputGuideTimer) {
        inputGuideTimer = timer
    }

    fun setInputViewClickListener(block: ((View) -> Unit)) {
        // On click, this vibrates if permitted, runs the caller's block, then hides the input
        // text, in that order.
        findCachedViewById<ConstraintLayout>(R.id.copilotInputClickView)!!.setOnClickBlock {
            VibratorUtils.vibrateIfPermitted()
            block.invoke(it)
            resetInputView()
        }
    }

    fun setCheckAnswerBtnClickListener(block: ((View) -> Unit)) {
        findCachedViewById<GradientConstraintLayout>(R.id.checkAnswerBtn)!!.setOnClickBlock(block)
    }

    /**
     * Resets alpha, scale and translation, shows the input background and loads the shortcuts
     * before showing the whole view.
     */
    fun showShortcuts(shortcuts: List<ShortCutState.ShortCut>) {
        resetInputView()
        setAlpha(1f)
        scaleX = 1f
        scaleY = 1f
        translationY = 0f
        findCachedViewById<ConstraintLayout>(R.id.inputBg)!!.showView()
        shortcutListAdapter.setItems(shortcuts)
        findCachedViewById<RecyclerView>(R.id.shortcutList)!!.setViewVisible(false)
        this.showView()
    }
}

/*
 * Shows a horizontal list of shortcut items above a tappable input area, with a generated white
 * gradient behind them. The init block inflates the layout, builds the gradient and wires the
 * list's layout manager and adapter. View lookups go through a per-id cache. One ValueAnimator
 * drives a progress value that setShowHideProgress turns into a negative bottom margin on the
 * list. showShortcuts resets transforms and passes a new list to the adapter, and item clicks
 * reach the Dependency.
 */
package com.pribelor.business.ppl.input

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.AnimationCurves
import ui.click.setOnClickBlock
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.input.copilot.InputGuideCallback
import com.pribelor.common.business.utility.input.copilot.InputGuideTimer
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.resString
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.extension.showAnimated
import com.ss.android.common.utility.extension.visible
import com.ss.android.common.utility.utils.VibratorUtils
import ranges.limitInFloat
import ranges.limitInInt
import com.pribelor.business.ppl.input.ShortcutItem

class PplCopilotInputView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    companion object {
        const val INITIAL_VALUE = 0
    }

    private val viewCache = mutableMapOf<Int, View>()
    private var inputGuideTimer: InputGuideTimer? = null
    private var showHideProgress: Float = INITIAL_VALUE.toFloat()
    /**
     * The lambda reads dependency each time it is called, so a Dependency set later through
     * setDependency is still seen.
     */
    private val shortcutAdapter = ShortcutAdapter { dependency }
    private var dependency: Dependency? = null
    fun setCopilotStateProvider(provider: InputGuideCallback) {
    }

    fun setDependency(dependency: Dependency) {
        this.dependency = dependency
    }

    fun setInputGuideTimer(timer: InputGuideTimer) {
        inputGuideTimer = timer
    }

    private val animator = ValueAnimator()
    private var hidden = false
    private fun setShowHideProgress(progressNew: Float) {
        val listShow = getCachedView(R.id.shortcutList) as RecyclerView
        listShow.updateLayoutParams<ViewGroup.LayoutParams> {
            (this as? ViewGroup.MarginLayoutParams)?.let {
                // The margin is minus 44dp in whole pixels times progress. At 3x density 44dp is
                // 132px, so progress 0.5 gives -66, and progress 0 restores 0.
                it.bottomMargin = -(UIUtils.dip2Px(BaseApplication.getAppContext(), 44f).toInt() * progressNew).toInt()
            }
        }
        showHideProgress = progressNew
    }

    init {
        animator.interpolator = AnimationCurves.easeOut()
        hidden = true
        // attachToRoot is true, so the layout's views become children of this view before the
        // getCachedView calls below; measure(0, 0) uses unspecified specs.
        LayoutInflater.from(context).inflate(R.layout.view_ppl_copilot, this, true).measure(0, 0)
        // Opaque white at the bottom, fading to transparent at the top
        val gradientItems = IntArray(100)
        val constantPx = 76.2f
        val minPx = 77
        val emphPx = 15.830002f
        repeat(minPx){
            gradientItems[it] = Color.WHITE
        }
        val maxEmph = 0.4f
        // Alpha falls from about 249 at index 77 (0.8/15.83*0.4 ≈ 0.02 removed) to about 153 at
        // index 92.
        for (i in minPx until 93){
            val l = i - constantPx
            var emphasizing = l / emphPx
            emphasizing *= maxEmph
            val leftAlpha = 1f - emphasizing
            var finalAlpha = (leftAlpha * 255).toInt().limitInInt(0, 255)
            gradientItems[i] = Color.argb(finalAlpha, 255, 255, 255)
        }
        val base = 92.03f
        val emp2 = 7.970001f
        val maxEmph2 = .6f
        // Alpha falls from about 134 at index 93 ((1-0.97/7.97)*0.6*255) to about 38 at index 98.
        for (i in 93 until 99){
            val l = i - base
            var emphasizing = l / emp2
            val leftAlpha = (1f - emphasizing) * maxEmph2
            var finalAlpha = (leftAlpha * 255).toInt().limitInInt(0, 255)
            gradientItems[i] = Color.argb(finalAlpha, 255, 255, 255)
        }
        gradientItems[99] = Color.TRANSPARENT
        // With BOTTOM_TOP, the first array entry is drawn at the bottom edge.
        getCachedView(R.id.gradientBg)!!.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            gradientItems
        )
        (getCachedView(R.id.shortcutList) as RecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        (getCachedView(R.id.shortcutList) as RecyclerView).itemAnimator = null
        (getCachedView(R.id.shortcutList) as RecyclerView).adapter = shortcutAdapter
        animator.addUpdateListener {
            onShowHideAnimationUpdate(
                it
            )
        }
    }

    private fun onShowHideAnimationUpdate(
        animator: ValueAnimator,
    ) {
        val progressNew = animator.animatedValue as? Float ?: return
        setShowHideProgress(progressNew)
    }

    /**
     * Only found views are cached, so a missing id is searched again on every call. Entries are
     * never removed.
     */
    fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Makes the input text visible and fully opaque again. It runs before showing shortcuts and
     * after an input click.
     */
    fun resetInputText() {
        (getCachedView(R.id.tvInput) as GTextView).show()
        (getCachedView(R.id.tvInput) as GTextView).alpha = 1f
    }

    fun hide(animated: Boolean) {
        // hidden is set before any work, so a second call during the animation returns at once.
        if (hidden == true) return
        hidden = true
        this.animator.cancel()
        if (animated) {
            // Clamping keeps the start inside 0..1. For example, progress 0.7 animates from 0.7 to
            // 0 over 200 ms.
            val fromProgress = showHideProgress.limitInFloat(0f, 1f)
            this.animator.setFloatValues(
                fromProgress,
                0f
            )
            this.animator.duration = 200
            this.animator.start()
        } else {
            setShowHideProgress(0f)
        }
    }

    fun showShortcuts(shortcuts: List<ShortcutItem>) {
        resetInputText()
        alpha = 1f
        scaleX = 1f
        scaleY = 1f
        translationY = 0f
        (getCachedView(R.id.inputBg) as ConstraintLayout).visible()
        shortcutAdapter.submitList(shortcuts)
        (getCachedView(R.id.shortcutList) as RecyclerView).showAnimated(false)
        getCachedView(R.id.gradientBg)!!.showAnimated(false)

        visible()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        inputGuideTimer?.setWindowFocus(hasWindowFocus)
    }

    /**
     * On click it vibrates if permitted, runs block, then restores the input text, in that order.
     */
    fun setInputViewClickListener(block: (View) -> Unit) {
        (getCachedView(R.id.copilotInputClickView) as GradientConstraintLayout).setOnClickBlock {
            VibratorUtils.vibrateIfPermitted()
            block(it)
            resetInputText()
        }
    }

    fun setCheckAnswerBtnClickListener(block: (View) -> Unit) {
        (getCachedView(R.id.checkAnswerBtn) as GradientConstraintLayout).setOnClickBlock(block)
    }

    fun setStudyModeActive(
        active: Boolean
    ) {
        val text = (if (active) R.string.ehi_solving_input_studymode_placeholder else R.string.ehi_solving_input_placeholder).resString
        (getCachedView(R.id.tvInput) as GTextView).text = text
    }

    /**
     * A single object that receives both the input-shown callback and shortcut item clicks.
     */
    interface Dependency : Callback2, ShortcutAdapter.ItemClickListener

    interface Callback2 {
        fun onInputShown()
    }
}

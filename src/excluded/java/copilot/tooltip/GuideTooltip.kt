/*
 * Shows a two-step onboarding guide: first a highlight over a tools rect, then one over the
 * copilot input-entry component, each with a tooltip bubble that points up or down. `showGuide`
 * checks its input, tells the caller's reducer that the guide interrupts input, and records the
 * guide as shown in preferences. It then builds both steps with `Guide.Builder`, installs
 * `GuideDrawer` and a dismiss listener, and shows the guide. `animateScaleIn` fades and springs
 * each bubble in, waiting for the first layout if needed. `step` is shared with `GuideDrawer`
 * across draws.
 */
package copilot.tooltip

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity

import app.guide.Guide

import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.widget.CopilotInputEnterComponent
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColorRes
import com.ss.android.common.utility.extension.getStringRes
import com.ss.android.common.utility.extension.hideView
import com.ss.android.common.utility.extension.showView
import com.ss.android.common.utility.ui.PaddingUtils
import copilot.CopilotPreferences
import animation.CubicBezier

object GuideTooltip {
    // Number of guide holes drawn so far; read and advanced by GuideDrawer
    var step = 0
    /**
     * Set to true just before `Guide.show`; nothing in this object sets it back to false.
     */
    var shown = false

    /**
     * Centres the pivot horizontally and puts it on the top or bottom edge, so the bubble grows
     * out of that edge. Alpha goes from 0 to 1 linearly over 200 ms. Scale goes from 0 to 1 over
     * 666 ms on a curve whose 1.3 control value briefly overshoots 1.
     */
    private fun animateScaleIn(target: View, pivotAtTop: Boolean) {
        // The pivot needs the real width and height, which are only valid once the view is laid
        // out; otherwise the same animation waits for the next layout pass.
        if (ViewCompat.isLaidOut(target) && !target.isLayoutRequested) {
            target.pivotX = target.width / 2f
            target.pivotY = if (pivotAtTop) 0f else target.height.toFloat()
            val showAnimator = ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f)
            showAnimator.duration = 200
            showAnimator.interpolator = LinearInterpolator()
            showAnimator.start()
            val animatorSpringX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0f, 1f)
            val animatorSpringY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0f, 1f)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(animatorSpringX, animatorSpringY)
            animatorSet.duration = 666
            animatorSet.interpolator = CubicBezier.create(0.3f, 1.3f, 0.3f, 1f)
            showAnimator.start()
            animatorSet.start()
        } else {
            target.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the animation runs once on the first
                    // layout and not on every later relayout.
                    target.removeOnLayoutChangeListener(this)
                    target.pivotX = target.width / 2f
                    target.pivotY = if (pivotAtTop) 0f else target.height.toFloat()
                    val showAnimator = ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f)
                    showAnimator.duration = 200
                    showAnimator.interpolator = LinearInterpolator()
                    showAnimator.start()
                    val animatorSpringX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0f, 1f)
                    val animatorSpringY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0f, 1f)
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(animatorSpringX, animatorSpringY)
                    animatorSet.duration = 666
                    animatorSet.interpolator = CubicBezier.create(0.3f, 1.3f, 0.3f, 1f)
                    showAnimator.start()
                    animatorSet.start()
                }
            })
        }
    }

    /**
     * Returns without doing anything if the tools rect has zero or negative width or height, or if
     * the input component is null. Otherwise the reducer is told about the interruption and the
     * preference is set before the guide is built, so both happen even if the guide never appears.
     */
    fun showGuide(
        rootView: ConstraintLayout,
        activity: FragmentActivity,
        toolTipsRect: Rect,
        copilotInputEnterComponent: CopilotInputEnterComponent?,
        reduce: (UIAction) -> Unit
    ) {
        if (toolTipsRect.width() <= 0 || toolTipsRect.height() <= 0 || copilotInputEnterComponent == null) {
            return
        }
        reduce(UIAction.InputGuideOutsideInterruptAction(true))
        CopilotPreferences.hasShowCopilotToolsGuidePref = true
        val step1View = View.inflate(activity, R.layout.fullpage_view_copilot_tool_guide, null)
        step1View.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // Space left between the rect's bottom and the screen bottom. For example, a 2400px screen
        // and a rect bottom of 1800 give 600. At density 3, 240dp is 720px, so 600 is not more
        // than that and `arrowPosition` becomes 1.
        val bottomHeight = UIUtils.getScreenHeight(activity) - toolTipsRect.bottom
        val fitToolsPanelHeight = UIUtils.dp2px(
            BaseApplication.getInst(), 240f
        )
        // 2 is chosen only when more than 240dp of room lies below the rect; any other case,
        // including negative room, gives 1.
        val arrowPosition = if (bottomHeight > fitToolsPanelHeight.toInt()) {
            2
        } else {
            1
        }
        val builder =
            Guide.Builder(activity)
        builder.config().maskColor = (getColorRes(R.color.ui_standard_color_trans_mask1))
        builder.config().dismissOnOutsideClick(true)
        // The steps run in list order: the tools rect first, then the input component.
        builder.setSteps(mutableListOf(
            Guide.Step(null).apply {
                rect = toolTipsRect
                touchable = true
                this.arrowPosition = arrowPosition
                view =
                    LayoutInflater.from(rootView.context).inflate(
                        R.layout.fullpage_view_copilot_tool_guide,
                        rootView,
                        false
                    ).apply {
                        // With `arrowPosition` 2 the bottom arrow is shown and the top one hidden;
                        // with 1 it is the other way round.
                        val ivTopArrowView = this.findViewById<View>(R.id.ivTopArrow)
                        if (arrowPosition == 2) {
                            ivTopArrowView.hideView()
                            this.findViewById<View>(R.id.ivBottomArrow).showView()
                        } else {
                            ivTopArrowView.showView()
                            this.findViewById<View>(R.id.ivBottomArrow).hideView()
                        }
                        // Reports item 0 as shown at once if the bubble is already laid out;
                        // otherwise the report is handed to `FirstGuideLayoutListener` with the
                        // reducer.
                        if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
                            reduce(UIAction.ReportItemShowAction(0))
                        } else {
                            addOnLayoutChangeListener(FirstGuideLayoutListener(reduce))
                        }
                    }
                enabled = true
                val contentView = view.findViewById<LinearLayout>(R.id.guideContentView)
                // Position 2 scales the bubble from its top edge and position 1 from its bottom
                // edge.
                if (arrowPosition == 2) {
                    contentView?.let { animateScaleIn(it, true) }
                } else {
                    contentView?.let { animateScaleIn(it, false) }
                }
            },
            Guide.Step(copilotInputEnterComponent).apply {
                touchable = true
                view =
                    LayoutInflater.from(rootView.context).inflate(
                        R.layout.fullpage_view_copilot_tool_guide,
                        rootView,
                        false
                    ).apply {
                        // Reuses the same layout as the first step, but replaces the text with the
                        // shortcut guide string.
                        findViewById<GTextView>(R.id.tvGuideContent).text =
                            getStringRes(R.string.ppl_copilot_shortcut_guide)
                        // This step always points up: the top arrow is shown, and the bottom arrow
                        // is hidden but still given 20dp of left padding.
                        findViewById<View>(R.id.ivTopArrow).showView()
                        val ivBottomArrowView = findViewById<ImageView>(R.id.ivBottomArrow)
                        ivBottomArrowView.hideView()
                        PaddingUtils.setLeftPadding(
                            UIUtils.dp2px(
                                BaseApplication.getInst(), 20f
                            ).toInt(),
                            ivBottomArrowView
                        )
                        // Reports item 0 as well, the same index as the first step, either now or
                        // through `SecondGuideLayoutListener`.
                        if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
                            reduce(UIAction.ReportItemShowAction(0))
                        } else {
                            addOnLayoutChangeListener(SecondGuideLayoutListener(reduce))
                        }
                    }
                // Fixed at 1 whatever space is available, unlike the first step.
                this.arrowPosition = 1
                enabled = true
                val contentView = view.findViewById<LinearLayout>(R.id.guideContentView)
                contentView?.let {
                    animateScaleIn(it, false)
                }
            }
        ))
        // `GuideDrawer` reads and advances `step`, so the first hole it draws gets the full rect
        // and later holes get the inset shape.
        builder.config().drawer = GuideDrawer()
        val guide = builder.build()
        // Dismissal, including an outside click enabled above, is handled by
        // `GuideDismissListener` with the same reducer.
        guide.dismissListener = GuideDismissListener(reduce)
        shown = true
        Guide.show(guide)
    }
}

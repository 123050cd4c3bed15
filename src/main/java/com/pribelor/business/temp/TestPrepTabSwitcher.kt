/*
 * Draws a SAT/ACT switcher whose white rounded highlight slides from the SAT side (progress 0) to
 * the ACT side (progress 1). selectTab either sets progress at once or runs an animator whose
 * listener feeds setCurrentProgress, which clamps the value, cross-fades both tab text colours and
 * invalidates. onDraw builds the highlight from whiteBgLeft and whiteBgRight, both anchored on the
 * actTabLeft that onLayout records.
 */
package com.pribelor.business.temp

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.resolveColor
import com.ss.android.common.utility.ui.ColorUtils
import com.ss.android.common.utility.utils.VibratorUtils

class TestPrepTabSwitcher(context: Context, attrs: AttributeSet?) : GradientConstraintLayout(context, attrs, 0) {

    /**
     * Null until the first selectTab call, and onDraw draws no highlight until then.
     */
    var currentTab: Tab? = null
    // 0 when SAT is selected, 1 when ACT is selected
    var progress: Float = 0f
    var actTabLeft: Float = 0f

    private val whiteBgRect: RectF = RectF()
    private val whiteBgPaint = Paint().apply { color = Color.WHITE }
    private val progressAnimator: ValueAnimator = ValueAnimator().apply { interpolator = AccelerateInterpolator() }
    /**
     * Milliseconds for a full 0-to-1 move; a partial move gets a proportional share.
     */
    private val animationDuration: Int = 220

    enum class Tab {
        SAT, ACT
    }

    init {
        progressAnimator.addUpdateListener(::onAnimatorUpdate)
    }

    private val actTab: GTextView
        get() = findViewById(R.id.actSwitcher)

    private val satTab: GTextView
        get() = findViewById(R.id.satSwitcher)

    /**
     * 6dp at progress 0 and actTabLeft minus 12dp at 1. At density 1 with actTabLeft 200, progress
     * 0.5 gives 6 + 0.5 * 182 = 97.
     */
    private val whiteBgLeft: Float
        get() {
            val initLeft = UIUtils.dpToPx(BaseApplication.appContext, 6f)
            val moveDistance = actTabLeft - UIUtils.dpToPx(BaseApplication.appContext, 12f) - UIUtils.dpToPx(BaseApplication.appContext, 6f)
            return initLeft + progress * moveDistance
        }

    /**
     * Runs from actTabLeft minus 12dp to width minus 6dp. With actTabLeft 200, width 400 and
     * density 1, progress 0.5 gives 188 + 0.5 * 206 = 291.
     */
    private val whiteBgRight: Float
        get() {
            val initRight = actTabLeft - UIUtils.dpToPx(BaseApplication.appContext, 12f)
            val limitRight = width - UIUtils.dpToPx(BaseApplication.appContext, 6f)
            return initRight + (limitRight - initRight) * progress
        }

    private fun onAnimatorUpdate(valueAnimator: ValueAnimator) {
        (valueAnimator.animatedValue as? Float)?.let {
            setCurrentProgress(it)
        }
    }

    private fun setCurrentProgress(value: Float) {
        progress = value.coerceIn(0f, 1f)
        // Both tabs get the same colour pair in opposite order, so their colours trade places as
        // progress moves from 0 to 1.
        satTab.setTextColor(ColorUtils.blendColors(progress,
                resolveColor(R.color.ui_standard_color_grey_text1), resolveColor(R.color.ui_standard_color_grey_text4)))
        actTab.setTextColor(ColorUtils.blendColors(progress,
                resolveColor(R.color.ui_standard_color_grey_text4), resolveColor(R.color.ui_standard_color_grey_text1)))
        invalidate()
    }

    fun selectTab(tab: Tab, animate: Boolean) {
        // Reselecting the current tab does nothing: no vibration and no restart.
        if (tab == currentTab) {
            return
        }
        currentTab = tab
        // Stops any running move so the new one starts from the current progress, which may be
        // part way.
        progressAnimator.cancel()
        if (animate) {
            VibratorUtils.vibrateIfPermitted()
            when (tab) {
                Tab.SAT -> {
                    progressAnimator.setFloatValues(progress, 0f)
                    // Duration scales with the distance left: from progress 0.5, either direction
                    // takes 0.5 * 220 = 110 ms.
                    progressAnimator.duration = (progress * animationDuration).toLong()
                }
                Tab.ACT -> {
                    progressAnimator.setFloatValues(progress, 1f)
                    progressAnimator.duration = ((1f - progress) * animationDuration).toLong()
                }
            }
            progressAnimator.start()
        } else {
            val targetValue = if (tab == Tab.SAT) {
                0f
            } else {
                1f
            }
            setCurrentProgress(targetValue)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        currentTab ?: return
        whiteBgRect.set(whiteBgLeft, UIUtils.dpToPx(BaseApplication.appContext, 6f), whiteBgRight, height - UIUtils.dpToPx(BaseApplication.appContext, 6f))
        canvas.drawRoundRect(whiteBgRect, UIUtils.dpToPx(BaseApplication.appContext, 10f), UIUtils.dpToPx(BaseApplication.appContext, 10f), whiteBgPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Recorded after the children are placed; the highlight geometry reads it on every draw.
        actTabLeft = actTab.left.toFloat()
    }

    companion object {
    }

}

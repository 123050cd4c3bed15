/*
 * Has the same width-from-zero behaviour as the alpha version, but fades only the trailing edge
 * with a gradient mask instead of fading the whole view. dispatchDraw draws the children into an
 * offscreen layer. While progress is below 1, it also draws a DST_IN strip whose
 * opaque-to-transparent gradient covers the last maskWidth pixels. Restoring the layer then
 * composites the masked result. getCurAlpha reports progress and setCurAlpha ignores its value, so
 * the view alpha stays untouched by the fade helpers.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup
import com.ss.android.ui_standard.fadeinoutlayout.animateFadeIn
import com.ss.android.ui_standard.fadeinoutlayout.animateFadeOut
import com.ss.android.ui_standard.fadeinoutlayout.bindAnimator
import com.ss.android.ui_standard.fadeinoutlayout.setStateAnimated
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup.State

/**
 * 处理从宽度0到宽度最大 的宽度变化。相关动画直接在此View处理。
 */
class FadeInOutWidthConstraintLayoutV2(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), FadeInOutViewGroup {
    override var state: State = State.VISIBLE
    override val animator = ValueAnimator()
    override var progress = 1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            View.MeasureSpec.makeMeasureSpec((measuredWidth * progress).toInt(), View.MeasureSpec.EXACTLY),
            measuredHeight
        )
    }

    /**
     * The mask strip is 8 dp wide, converted once through the application context.
     */
    private val maskWidth = UIUtils.dip2Px(BaseApplication.appContext, 8f).toInt()
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // DST_IN keeps the pixels already drawn, scaled by the paint's alpha: opaque parts of the
        // gradient keep the children, and transparent parts erase them.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }
    /**
     * The gradient runs from opaque to transparent over the unit span 0 to 1 in x; the local
     * matrix in dispatchDraw stretches and moves it onto the strip, and CLAMP holds the end
     * colours beyond it.
     */
    private val maskGradient = LinearGradient(
        0f, 0f, 1f, 0f,
        intArrayOf(Color.argb(0xFF, 0, 0, 0), Color.argb(0, 0, 0, 0)),
        /* positions = */ null,
        /* tile = */ Shader.TileMode.CLAMP
    )
    private val gradientMatrix: Matrix = Matrix()
    /**
     * Uses the current laid-out width, so during the animation the strip follows the scaled edge;
     * a width of 120 with a maskWidth of 24 puts it at 96.
     */
    private val maskLeft get() = width - maskWidth.toFloat()

    override fun dispatchDraw(canvas: Canvas) {
        // The offscreen layer makes DST_IN affect only this view's children and not whatever is
        // already drawn beneath the view.
        val saveLayerCount = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        // At full progress no mask is drawn and the children appear unaltered.
        if (progress < 1) {
            val maskLeft = this.maskLeft
            gradientMatrix.run {
                reset()
                // The scale runs before the translate, so the unit gradient first spans 0 to
                // maskWidth and is then shifted; with maskWidth 24 and maskLeft 96 it covers 96 to
                // 120.
                setScale(maskWidth.toFloat(), 1f)
                postTranslate(maskLeft, 0f)
            }
            maskGradient.setLocalMatrix(gradientMatrix)
            canvas.drawRect(maskLeft, canvas.height.toFloat(), maskLeft + maskWidth, 0f, maskPaint)
        }
        canvas.restoreToCount(saveLayerCount)
    }

    override fun changeState(
        state: State,
        animated: Boolean,
        duration: Long,
        immediate: Boolean
    ) {
        setStateAnimated(state, animated, duration, immediate)
    }

    override val animateTime: Long = 366

    override fun getCurAlpha(): Float = progress

    override fun setCurAlpha(alpha: Float) {
        // The fade is drawn by the gradient mask in dispatchDraw, not by the view alpha.
    }

    override fun fadeOut(duration: Long, animated: Boolean) {
        animateFadeOut(animated, duration)
    }

    override fun fadeIn(duration: Long, animated: Boolean) {
        animateFadeIn(animated, duration)
    }

    override fun relayout() {
        this.requestLayout()
    }

    /**
     * This init sits after the property initialisers, so maskGradient already exists when it is
     * set as the paint's shader.
     */
    init {
        bindAnimator()
        maskPaint.shader = maskGradient
        maskPaint.isDither = true
    }
}

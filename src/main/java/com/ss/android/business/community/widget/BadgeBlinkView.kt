/*
 * Draws its image clipped to a hexagon and sweeps the image diagonally through that hexagon as a
 * one-second blink. onMeasure rebuilds the hexagon path from the measured size. startBlink runs a
 * ValueAnimator whose value drives both offsets, and draw clips, then translates, before drawing.
 * The view turns visible when the animation starts and gone when it ends.
 */
package com.ss.android.business.community.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ss.android.common.utility.context.BaseApplication
import app.base.gone
import app.base.visible
import kotlin.math.sqrt

class BadgeBlinkView : AppCompatImageView {

    var moveAnim: ValueAnimator? = null

    var moveY: Float = 0f

    var moveX: Float = 0f

    private val hexPath = Path()

    fun startBlink() {
        // Cancelling a running animation still fires its end listener, which hides the view until
        // the new run makes it visible again.
        cancelMoveAnim()
        // 从 -60dp 平移到 60dp
        moveAnim =
            ValueAnimator.ofFloat(-(60 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt().toFloat(), (60 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt().toFloat())
                .apply {
                    addUpdateListener { animation ->
                        moveX = animation.animatedValue as Float
                        // X and Y get the same value, so the image travels along the diagonal from
                        // top-left to bottom-right.
                        moveY = animation.animatedValue as Float
                        invalidate()
                    }
                    addListener(object : AnimatorListenerAdapter() {

                        override fun onAnimationEnd(animation: Animator?) {
                            gone()
                        }

                        override fun onAnimationStart(animation: Animator?) {
                            visible()
                        }
                    })
                    duration = 1000L
                    start()
                }

    }

    fun cancelMoveAnim() {
        moveAnim?.cancel()
        moveAnim = null
    }

    override fun draw(canvas: Canvas?) {
        // The clip is applied before the translate, so the hexagon stays fixed while only the
        // image moves. Save and restore keep both changes from leaking into later drawing.
        canvas?.save()
        canvas?.clipPath(hexPath)
        canvas?.translate(moveX, moveY)
        super.draw(canvas)
        canvas?.restore()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 初始化path的边框画线
        hexPath.apply {
            // Each corner sits r/√3 from the top or bottom edge; a 60px width gives r = 30 and an
            // offset of about 17.32px.
            val r = measuredWidth / 2f
            reset()
            moveTo(r, 0f)
            lineTo(measuredWidth.toFloat(), (r / sqrt(3.0)).toFloat())
            lineTo(measuredWidth.toFloat(), measuredHeight - (r / sqrt(3.0)).toFloat())
            lineTo(r, measuredHeight.toFloat())
            lineTo(0f, measuredHeight - (r / sqrt(3.0)).toFloat())
            lineTo(0f, (r / sqrt(3.0)).toFloat())
            lineTo(r, 0f)
        }
    }
}

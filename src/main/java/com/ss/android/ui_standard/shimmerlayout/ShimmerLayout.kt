package com.ss.android.ui_standard.shimmerlayout

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.os.SystemClock
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/**
 * A container that sweeps a light band across its children while the shimmer runs (loading
 * skeletons, highlighted bubbles). A size change restarts a running shimmer
 * ([ShimmerLayoutChangeListener]).
 */
open class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    var isAnimationStarted = false

    @JvmField
    var maskAnimator: ValueAnimator? = null

    private var maskOffset = 0f
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }

    private var bandColor = BAND_COLOR
    private var willClipView: View? = null
    private var lastFrameTime = 0L

    /** At most this many sweep frames a second (0: every frame). */
    var shimmerFrameLimit = 0

    /** The band is drawn only left of this x, in pixels (0: the whole width), e.g. a progress bar's end. */
    var shimmerRightBound = 0
        set(value) {
            field = value
            invalidate()
        }

    val isShimmering: Boolean
        get() = isAnimationStarted

    init {
        setWillNotDraw(false)
        addOnLayoutChangeListener(ShimmerLayoutChangeListener(this))
    }

    /** The band is drawn only inside [view]'s bounds (a descendant of this layout). */
    fun setWillClipView(view: View) {
        willClipView = view
        invalidate()
    }

    /** The band's colour, taken by the next (re)started sweep. */
    fun setShimmerColor(color: Int) {
        bandColor = color
        if (isAnimationStarted) startShimmer(restart = true)
    }

    open fun getInterceptor(): TimeInterpolator = LinearInterpolator()

    /**
     * Starts the sweep and returns its animator (null until the layout has a width). A running
     * shimmer goes on unless [restart]; with [repeat] false the band crosses once.
     */
    @JvmOverloads
    fun startShimmer(restart: Boolean = false, repeat: Boolean = true): Animator? {
        if (isAnimationStarted && !restart) return maskAnimator
        maskAnimator?.cancel()
        if (width <= 0) {
            // Started before layout: the first size change starts the sweep.
            maskAnimator = null
            isAnimationStarted = true
            return null
        }
        val animator = ValueAnimator.ofFloat(-width.toFloat(), width.toFloat()).apply {
            duration = SWEEP_MILLIS
            interpolator = getInterceptor()
            repeatCount = if (repeat) ValueAnimator.INFINITE else 0
            addUpdateListener {
                maskOffset = it.animatedValue as Float
                val now = SystemClock.uptimeMillis()
                if (shimmerFrameLimit <= 0 || now - lastFrameTime >= 1000L / shimmerFrameLimit) {
                    lastFrameTime = now
                    invalidate()
                }
            }
        }
        maskPaint.shader = LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            intArrayOf(Color.TRANSPARENT, bandColor, Color.TRANSPARENT), null, Shader.TileMode.CLAMP
        )
        maskAnimator = animator
        isAnimationStarted = true
        animator.start()
        return animator
    }

    /** Stops the sweep; with [reset] the animator is dropped, so the next start builds it anew. */
    fun stopShimmer(reset: Boolean) {
        maskAnimator?.cancel()
        if (reset) maskAnimator = null
        isAnimationStarted = false
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!isAnimationStarted || width <= 0 || height <= 0) {
            super.dispatchDraw(canvas)
            return
        }
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        willClipView?.let {
            val bounds = Rect()
            it.getDrawingRect(bounds)
            offsetDescendantRectToMyCoords(it, bounds)
            canvas.clipRect(bounds)
        }
        if (shimmerRightBound > 0) canvas.clipRect(0, 0, shimmerRightBound, height)
        canvas.translate(maskOffset, 0f)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        canvas.restoreToCount(layer)
    }

    private companion object {
        const val SWEEP_MILLIS = 1200L
        const val BAND_COLOR = 0x80FFFFFF.toInt()
    }
}

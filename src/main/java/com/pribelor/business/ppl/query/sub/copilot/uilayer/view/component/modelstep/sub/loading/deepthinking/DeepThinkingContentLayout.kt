/*
 * A scroll container that caps its height at maxHeight, animates toward each new measured height,
 * fades content at its top and bottom edges and can scroll smoothly to the end of its single
 * child. onMeasure detects a changed target height and starts a progress animator. That animator's
 * listener requests layout each frame, so the next measure pass reports a height between the
 * previous and new values. dispatchDraw draws children into an offscreen layer and masks the edge
 * bands with DST_IN gradient paints. smoothScrollToBottom derives a duration from the scroll
 * distance and drives scrollTo from its own animator.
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
import android.widget.ScrollView

import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

import app.animation.AnimationCurves
import logging.Logger

import kotlin.math.max
import kotlin.math.min

class DeepThinkingContentLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ScrollView(context, attrs, 0) {

    companion object {
        private const val ZERO_VALUE = 0
    }

    var maxHeight = Int.MAX_VALUE
    private var lastHeight = ZERO_VALUE
    /**
     * Target of the current or last height animation; onMeasure compares the new measured height
     * with it to decide whether to restart.
     */
    var toHeight = ZERO_VALUE
        private set
    private var fromHeight = ZERO_VALUE
    private val progressAnimator = ValueAnimator()
    private var progress = 1f
    var contentFadeInAnimTime: Long = 400

    /**
     * DST_IN keeps already drawn content only where this paint's gradient is opaque.
     */
    private val bottomMaskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }
    private val bottomFadeScale = 1f
    private val bottomFadeHeightPx = UIUtils.dpToPx(BaseApplication.instance, 16).toInt()
    /**
     * Defined over a unit height from 0 to 1; dispatchDraw scales and moves it with the matrix to
     * cover the real band, and the content fades out toward the bottom edge.
     */
    private val bottomGradient = LinearGradient(
        0f, 0f, 0f, 1f,
        intArrayOf(Color.argb(255, 0, 0, 0), Color.argb(0, 0, 0, 0)),
        null,
        Shader.TileMode.CLAMP
    )
    private val bottomGradientMatrix = Matrix()

    private val topMaskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }
    var topFadeHeightPx = UIUtils.dpToPx(BaseApplication.instance, 10).toInt() //顶部蒙层渐变的高度
    private val topGradient = LinearGradient(
        0f, 0f, 0f, 1f,
        intArrayOf(Color.argb(0, 0, 0, 0), Color.argb(255, 0, 0, 0)),
        null,
        Shader.TileMode.CLAMP
    )
    private val topGradientMatrix = Matrix()

    var needAnimHeight: Boolean = true
    var scrollDuration = 400           // 基础动画时长（最小）
    var maxScrollDuration = 1000      // 最大动画时长（上限）
    // dispatchDraw 时实时决定是否绘制顶部蒙层，为 null 时绘制
    var inTimeNeedTopMask: (() -> Boolean)? = null
    // dispatchDraw 时实时决定是否绘制底部蒙层
    var inTimeNeedBottomMask: (() -> Boolean)? = null


    private var animator: ValueAnimator? = null


    init {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.GREEN; style = Paint.Style.STROKE; strokeWidth = UIUtils.dpToPx(BaseApplication.instance, 2)
        }
        bottomMaskPaint.shader = bottomGradient
        bottomMaskPaint.isDither = true

        topMaskPaint.shader = topGradient
        topMaskPaint.isDither = true
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawing into a separate layer limits the DST_IN masks to this view's own pixels, so they
        // cannot erase what lies behind the view.
        val count = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)


        // With no callback, the band is drawn whenever bottomFadeScale is positive, which with its
        // fixed value of 1 is every time.
        val showBottomMask = inTimeNeedBottomMask?.invoke() ?: (bottomFadeScale > 0f)
        if (showBottomMask) {
            val h = height
            // Adding scrollY keeps the band at the visible bottom edge while the content scrolls.
            val top = (h + scrollY - bottomFadeHeightPx * bottomFadeScale)

            bottomGradientMatrix.reset()
            bottomGradientMatrix.setScale(1f, bottomFadeHeightPx * bottomFadeScale)

            bottomGradientMatrix.postTranslate(0f, top)
            bottomGradient.setLocalMatrix(bottomGradientMatrix)
            val bottomMaskTop = scrollY + canvas.height - bottomFadeHeightPx * bottomFadeScale

            val bottomMaskBottom = scrollY + canvas.height.toFloat()
            // A canvas shorter than the band shrinks the alpha in proportion; an 8 px canvas with
            // a 16 px band gives 127.
            val alpha = if (canvas.height < bottomFadeHeightPx && bottomFadeHeightPx > 0) {
                (255 * (canvas.height / bottomFadeHeightPx.toFloat())).toInt()
            } else {
                255
            }
            bottomMaskPaint.alpha = alpha
            canvas.drawRect(
                0f,
                bottomMaskTop,
                canvas.width.toFloat(),
                bottomMaskBottom,
                bottomMaskPaint
            )
        }

        // Skipped when the callback returns false or when scrollY is 0 or less; a null callback
        // leaves it to scrollY alone.
        val skipTopMask = inTimeNeedTopMask?.invoke() == false || scrollY <= 0
        if (!skipTopMask) {
            topGradientMatrix.reset()
            topGradientMatrix.setScale(1f, topFadeHeightPx.toFloat())
            topGradientMatrix.postTranslate(0f, getTopMaskTop())
            topGradient.setLocalMatrix(topGradientMatrix)
            val topMaskTop = getTopMaskTop()
            val topMaskBottom = topMaskTop + topFadeHeightPx
            val alpha = if (canvas.height < topFadeHeightPx && topFadeHeightPx > 0) {
                (255 * (canvas.height / topFadeHeightPx.toFloat())).toInt()
            } else {
                255
            }
            topMaskPaint.alpha = alpha
            canvas.drawRect(0f, topMaskTop, canvas.width.toFloat(), topMaskBottom, topMaskPaint)
        }
        canvas.restoreToCount(count)
    }

    private fun getProgressHeightMeasureSpec(): Int {
        // Linear interpolation, e.g. from 100 to 300 at progress 0.25 gives 150; negative results
        // are clamped to 0.
        return "${fromHeight + (toHeight - fromHeight) * progress}".toFloat()
            .coerceAtLeast(0f).toInt()
    }

    private fun getTopMaskTop() = scrollY + paddingTop.toFloat()

    /**
     * Only a running animator is cancelled and cleared; a finished one stays referenced until the
     * next scroll replaces it.
     */
    fun cancelScrollAnimation() {
        (animator?.takeIf { it.isRunning })?.let {
            it.cancel()
            animator = null
        }
    }

    fun smoothScrollToBottom() {
        Logger.d("robin-scroll", "smoothScrollToBottom")
        val scrollX = scrollX
        val targetScrollY = getTargetScrollY()

        cancelScrollAnimation()

        val startX = this.scrollX
        val startY = scrollY
        animator = ValueAnimator.ofFloat(0f, 1f).apply {

            // Duration grows at 4 ms per dp, capped by maxScrollDuration and floored by
            // scrollDuration. For example, 600 px at density 3 is 200 dp, so 800 ms; 150 px gives
            // 200 ms, which is raised to 400 ms.
            val distance = targetScrollY - startY
            val baseDuration = min(
                BaseApplication.instance.resources.displayMetrics.density.let {
                    // 距离(px) ÷ 密度 = 虚拟像素距离(dp)
                    val distanceDp = distance / it
                    // 每虚拟距离对应的时长
                    val durationPerDp = 4
                    distanceDp * durationPerDp
                },
                maxScrollDuration.toFloat()
            )

            duration = max(scrollDuration, baseDuration.toInt()).toLong()
            interpolator = AnimationCurves.easeInOut()
            addUpdateListener { valueAnimator ->
                val newX = if (animatedFraction <= 0.5f) {
                    startX
                } else {
                    (startX + (scrollX - startX) * (animatedFraction - 0.5f) * 2f).toInt()
                }
                val newY =
                    startY + ((targetScrollY - startY) * valueAnimator.animatedValue as Float).toInt()
                scrollTo(newX, newY)
            }
            start()
        }
    }


    fun getChildHeight(): Int {
        return getChildAt(0)?.let {
            it.height
        } ?: ZERO_VALUE
    }

    /**
     * Offset that puts the child's bottom at the view's bottom; with no child it is 0, and a child
     * shorter than the view gives a negative value.
     */
    fun getTargetScrollY(): Int {
        return getChildAt(0)?.let {
            it.height + paddingTop - height
        } ?: ZERO_VALUE
    }

    override fun onMeasure(widthMeasureSpec: Int, originHeightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, originHeightMeasureSpec)
        var originHeight = measuredHeight
        if (originHeight > maxHeight) {
            originHeight = maxHeight
        }
        if (toHeight != originHeight) {
            // Restarts from lastHeight, the height reported in the previous pass, so a change
            // during a running animation continues from the height now shown instead of jumping.
            if (needAnimHeight) {
                progressAnimator.cancel()
                progress = 0f
                fromHeight = lastHeight
                toHeight = originHeight
                progressAnimator.setFloatValues(0f, 1f)
                progressAnimator.duration = contentFadeInAnimTime
                // Clearing listeners first stops each restart from stacking another listener on
                // the same animator.
                progressAnimator.removeAllUpdateListeners()
                progressAnimator.addUpdateListener(HeightAnimationListener())
                progressAnimator.start()
            } else {
                toHeight = originHeight
                fromHeight = toHeight
                lastHeight = toHeight
                progress = 1f
            }
        }
        lastHeight = getProgressHeightMeasureSpec()
        setMeasuredDimension(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(lastHeight, View.MeasureSpec.EXACTLY)
        )
    }

    /**
     * Each frame updates progress and requests layout; the next onMeasure sees an unchanged target
     * and only reports the new interpolated height.
     */
    inner class HeightAnimationListener : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            progress = animation.animatedValue as Float
            requestLayout()
        }
    }
}

/*
 * A ScrollView that clamps its measured height to maxHeight and, whenever the clamped height
 * changes, animates from the shown height to the new one by reporting an interpolated measured
 * height. It fades its bottom and top edges by drawing its children into an offscreen layer and
 * masking that layer with DST_IN gradients; optional callbacks decide on each frame whether each
 * mask applies. fromHeight, toHeight, currentHeight and animProgress are shared between onMeasure
 * and the listener that receives this view from heightAnimator. A separate animator scrolls
 * smoothly to the bottom of the first child.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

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
import android.widget.ScrollView
import app.animation.AnimationCurves
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import logging.AppLoggerExt

/**
 * 深度思考内容布局：
 * 1. 动态最大限制高度
 * 2. 出现时进行高度过度动画
 *
 * @property toHeight 目标高度
 * @property maxHeight 最大高度
 * @property contentFadeInAnimTime 动画时长，默认400ms
 * @property inTimeNeedBottomMask 实时判断需要出现底部蒙层
 * @property inTimeNeedTopMask 实时判断需要出现顶部遮罩
 */
class DeepThinkingContentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs, 0) {

    companion object {
        const val ZERO_OFFSET = 0
    }

    /**
     * fromHeight is the start of the running height animation, currentHeight is the last height
     * reported from onMeasure, and toHeight is the clamped target compared against new
     * measurements.
     */
    var fromHeight = 0

    var currentHeight = 0

    var toHeight = 0

    /**
     * When null, the bottom mask falls back to bottomMaskScale > 0, which is always true at 1f.
     */
    var inTimeNeedBottomMask: (() -> Boolean)? = null

    /**
     * Only an explicit false disables the top mask; null or true enables it once the view is
     * scrolled.
     */
    var inTimeNeedTopMask: (() -> Boolean)? = null

    private val bottomMaskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // DST_IN keeps the layer's pixels scaled by the source alpha, so the opaque end keeps
        // content and the transparent end erases it.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    private val bottomMaskScale = 1f

    private val bottomFadeHeightPx = UIUtils.dpToPx(BaseApplication.appContext, 16).toInt()

    /**
     * Defined over a unit height from opaque to transparent; dispatchDraw stretches it to the fade
     * height with the local matrix and moves it to the visible bottom.
     */
    private val bottomMaskGradient = LinearGradient(
        0f,
        0f,
        0f,
        1f,
        intArrayOf(
            Color.argb(255, 0, 0, 0),
            Color.argb(0, 0, 0, 0),
        ),
        null,
        Shader.TileMode.CLAMP,
    )

    private val bottomMaskMatrix = Matrix()

    private val topMaskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    var topFadeHeightPx = UIUtils.dpToPx(BaseApplication.appContext, 10).toInt()

    /**
     * The reverse of the bottom gradient: transparent at the top edge, becoming opaque downward.
     */
    private val topMaskGradient = LinearGradient(
        0f,
        0f,
        0f,
        1f,
        intArrayOf(
            Color.argb(0, 0, 0, 0),
            Color.argb(255, 0, 0, 0),
        ),
        null,
        Shader.TileMode.CLAMP,
    )

    private val topMaskMatrix = Matrix()

    /**
     * 最大允许高度
     */
    var maxHeight = Int.MAX_VALUE

    /**
     * 进入的动画标志
     */
    var needAnimHeight = true

    /**
     * 高度进入的动画
     */
    private val heightAnimator = ValueAnimator().apply {}

    /**
     * 动画进度值 0-1
     */
    var animProgress = 1f

    var contentFadeInAnimTime = 400L

    /**
     * 根据进度返回实际要使用的高度
     */
    private val progressHeightMeasureSpec: Int
        get() {
            // Linear interpolation, clamped at 0. For example, from 0 to 200 at progress 0.25
            // gives 50px. The result is a pixel height, not a packed MeasureSpec.
            val deltaHeight = (toHeight - fromHeight).toFloat()
            val height = fromHeight + deltaHeight * animProgress
            return if (height < 0) {
                0
            } else {
                height.toInt()
            }
        }

    /**
     * 顶部边框位置
     */
    private val topMaskTop: Float
        get() = scrollY.toFloat() + paddingTop.toFloat()

    /**
     * 基础的paint
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GREEN
        style = Paint.Style.STROKE
        strokeWidth = UIUtils.dpToPx(BaseApplication.appContext, 2).toFloat()
    }

    init {
        bottomMaskPaint.shader = bottomMaskGradient
        bottomMaskPaint.isDither = true
        topMaskPaint.shader = topMaskGradient
        topMaskPaint.isDither = true
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The offscreen layer makes the DST_IN masks below cut only this view's drawing, not what
        // lies behind it.
        val sc = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        val needBottomMask = inTimeNeedBottomMask?.invoke() ?: (bottomMaskScale > 0f)
        if (needBottomMask) {
            val viewHeight = height
            bottomMaskMatrix.apply {
                reset()
                setScale(1f, bottomFadeHeightPx * bottomMaskScale)
                // Stretches the gradient to F = bottomFadeHeightPx and places it over the last F
                // px of the visible area; adding scrollY is needed because content is drawn in
                // scrolled coordinates.
                postTranslate(0f, scrollY + viewHeight - bottomFadeHeightPx * bottomMaskScale)
            }
            bottomMaskGradient.setLocalMatrix(bottomMaskMatrix)
            val top = scrollY + canvas.height - bottomFadeHeightPx * bottomMaskScale
            val bottom = scrollY + canvas.height.toFloat()
            // A view shorter than the fade weakens the mask proportionally; e.g. a canvas height
            // of 8 with a fade of 16 gives alpha 127.
            val maskAlpha = if (canvas.height < bottomFadeHeightPx * bottomMaskScale && bottomFadeHeightPx * bottomMaskScale > 0) {
                (255f * (canvas.height.toFloat() / (bottomFadeHeightPx * bottomMaskScale))).toInt()
            } else {
                255
            }
            bottomMaskPaint.alpha = maskAlpha
            canvas.drawRect(0f, top, canvas.width.toFloat(), bottom, bottomMaskPaint)
        }
        // The top fade appears only after some scrolling, so unscrolled content keeps a sharp top
        // edge.
        if (inTimeNeedTopMask?.invoke() != false && scrollY > 0) {
            topMaskMatrix.apply {
                reset()
                setScale(1f, topFadeHeightPx.toFloat())
                postTranslate(0f, topMaskTop)
            }
            topMaskGradient.setLocalMatrix(topMaskMatrix)
            val top = topMaskTop
            val bottom = top + topFadeHeightPx
            val maskAlpha = if (canvas.height < topFadeHeightPx && topFadeHeightPx > 0) {
                (255f * (canvas.height.toFloat() / topFadeHeightPx)).toInt()
            } else {
                255
            }
            topMaskPaint.alpha = maskAlpha
            canvas.drawRect(0f, top, canvas.width.toFloat(), bottom, topMaskPaint)
        }
        // Restoring composites the masked layer back onto the parent canvas.
        canvas.restoreToCount(sc)
    }

    /**
     * 获取内容真实高度
     */
    fun getChildHeight() = if (childCount > 0) {
        // Only the first child is measured, since a ScrollView hosts a single child.
        getChildAt(0)?.height ?: 0
    } else {
        0
    }

    /**
     * 获取滚动目标位置
     */
    fun getTargetScrollY(): Int {
        return if (childCount > 0) {
            val childHeight = getChildAt(0)?.height ?: 0
            // Example: child 500, paddingTop 12 and height 200 give 312. The result is negative
            // when the content is shorter than the view.
            childHeight + paddingTop - height
        } else {
            0
        }
    }

    private var scrollAnimator: ValueAnimator? = null

    var scrollDuration = 400

    var maxScrollDuration = 1000

    fun cancelScrollAnimation() {
        scrollAnimator?.let { animator ->
            if (animator.isRunning) {
                // Only a running animator is cancelled and cleared; a finished one stays
                // referenced until it is replaced.
                animator.cancel()
                scrollAnimator = null
            }
        }
    }

    fun smoothScrollToBottom() {
        AppLoggerExt.reporter.d("jdoe-scroll", "smoothScrollToBottom")
        val currentScrollX = getScrollX()
        val targetY = getTargetScrollY()

        cancelScrollAnimation()

        val startX = getScrollX()
        val startY = getScrollY()

        val animator = ValueAnimator.ofFloat(0f, 1f)

        val distance = targetY - startY

        // Roughly 4 ms per dp of distance, then bounded to at least scrollDuration and at most
        // maxScrollDuration. For example, 150dp gives 600 ms, 50dp gives 400 ms, and a negative
        // distance also gives 400 ms.
        val calculatedDuration: Int = (distance.toFloat() / BaseApplication.appContext.resources.displayMetrics.density * 4).toInt()
        animator.duration = maxOf(scrollDuration, minOf(calculatedDuration, maxScrollDuration)).toLong()

        animator.interpolator = AnimationCurves.easeInOut()

        animator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            // currentScrollX and startX are both read before any scroll, so X stays fixed and only
            // Y animates.
            val newX = (startX + (currentScrollX - startX) * progress).toInt()
            val newY = (startY + (targetY - startY) * progress).toInt()
            scrollTo(newX, newY)
        }

        animator.start()
        scrollAnimator = animator
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The child may measure taller, but the reported height never exceeds maxHeight.
        val measuredHeight = if (measuredHeight > maxHeight) {
            maxHeight
        } else {
            measuredHeight
        }
        // 防止重复触发
        if (toHeight != measuredHeight) {
            // Restarting from currentHeight means a change in the middle of an animation continues
            // smoothly from the height already shown.
            if (needAnimHeight) {
                heightAnimator.cancel()
                animProgress = 0f
                fromHeight = currentHeight
                toHeight = measuredHeight
                heightAnimator.setFloatValues(0f, 1f)
                heightAnimator.duration = contentFadeInAnimTime
                heightAnimator.removeAllUpdateListeners()
                heightAnimator.addUpdateListener(
                    DeepThinkingHeightListener(this),
                )
                heightAnimator.start()
            } else {
                // 不需要动画的逻辑
                toHeight = measuredHeight
                fromHeight = toHeight
                currentHeight = toHeight
                animProgress = 1f
            }
        }
        // Runs on every measure pass, so the reported height follows animProgress and becomes the
        // start point for the next change.
        currentHeight = progressHeightMeasureSpec
        setMeasuredDimension(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY),
        )
    }
}

/*
 * Draws a horizontal progress bar split into three segments with gaps. Each pixel column left of
 * animateWidth is filled from the max drawable and the rest from the background drawable.
 * onMeasure derives the two stop positions and the gap from the measured width and replays any
 * width request made before measuring. createWidthAnimator moves animateWidth between stops, and
 * each draw composes the segments into a reused bitmap and copies it to the screen.
 */
package com.pribelor.business.solving.chat.ads

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import logging.AppLogger
import com.renvenia.android.h.intelligence.R

class SpeedProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Setting speed only redraws; animateWidth keeps its value until onMeasure resets it or an
     * animator from createWidthAnimator changes it.
     */
    var speed: Int = 1
        set(value) {
            val speedChanged = value != field
            field = value
            if (speedChanged) {
                invalidate()
            }
        }

    // 用于获取当前速度对应的 width（前进用），需要 view 先进行 onMeasure
    fun onWidthReady(callback: (width: Int) -> Unit) {
        // Before the first measure all fields are 0, so the sum is 0 and the callback is kept; a
        // second call before measuring replaces the first. At width 840 and speed 1 the callback
        // gets 264 + 12 = 276.
        if ((widthFor(speed) + gap) == 0) {
            pendingCallback = callback
        } else {
            callback((widthFor(speed) + gap))
        }
    }

    // 当前速度到下一个速度，width 动画
    fun createWidthAnimator(newLevel: Int): Animator {
        // The start includes the gap but the end does not: going from speed 1 to 2 at width 840
        // runs 276 → 540. The animator is returned unstarted with no duration set, and speed
        // itself is not changed here.
        return ValueAnimator.ofInt(widthFor(speed) + gap, widthFor(newLevel)).apply {
            addUpdateListener { anim ->
                animateWidth = anim.animatedValue as Int
                invalidate()
            }
        }
    }

    fun widthFor(level: Int): Int {
        // Any level other than 1 or 2, such as 0 or 3, maps to the full measured width.
        return when (level) {
            1 -> firstStop
            2 -> secondStop
            else -> measuredWidth
        }
    }

    private val bgDrawable = loadDrawable(R.drawable.ad_speed_bg)
    private val maxDrawable = loadDrawable(R.drawable.ad_speed_max)

    private var animateWidth = 0
    private var firstStop: Int = 0
    private var secondStop: Int = 0
    private var gap: Int = 0
    private var pendingCallback: ((width: Int) -> Unit)? = null
    lateinit var bgBitmap: Bitmap

    @SuppressLint("DrawAllocation")
    override fun onDraw(onDrawCanvas: Canvas) {
        val width = measuredWidth
        val height = measuredHeight
        // The bitmap is made at the first draw and again whenever the measured size changes, and
        // is reused otherwise.
        if (!this::bgBitmap.isInitialized || bgBitmap.width != width || bgBitmap.height != height) {
            bgBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
        // The reused bitmap is cleared to transparent before the segments are drawn again.
        val bgCanvas = Canvas(bgBitmap)
        bgCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val paint = Paint()
        paint.isFilterBitmap = false
        drawSegment(bgCanvas, 0, firstStop, animateWidth)
        drawSegment(bgCanvas, firstStop + gap, secondStop, animateWidth)
        drawSegment(bgCanvas, secondStop + gap, width, animateWidth)
        onDrawCanvas.drawBitmap(bgBitmap, 0f, 0f, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        // For width 840: firstStop 264, secondStop 540 and gap 12, giving segments 0–264, 276–540
        // and 552–840.
        firstStop = (width * FIRST_STOP).toInt()
        secondStop = (width * SECOND_STOP).toInt()
        animateWidth = widthFor(speed)
        gap = (width * 12f / 840).toInt()
        // Both drawables span the whole view, so clipping in drawClipped shows only the slice of
        // each image that lies under a segment.
        bgDrawable?.setBounds(0, 0, width, height)
        maxDrawable?.setBounds(0, 0, width, height)
        // Delivered with the same value onWidthReady would have returned, then cleared so it fires
        // only once.
        pendingCallback?.run {
            pendingCallback?.invoke(widthFor(speed) + gap)
            pendingCallback = null
        }
    }

    /**
     * Example at width 840 with animateWidth 400: segment 0–264 is all max, 276–540 is max up to
     * 400 and background after that, and 552–840 is all background.
     */
    fun drawSegment(canvas: Canvas, start: Int, end: Int, width: Int) {
        if (width <= start) {
            drawClipped(bgDrawable, canvas, start, end)
            return
        }
        if (width >= end) {
            drawClipped(maxDrawable, canvas, start, end)
            return
        }
        drawClipped(maxDrawable, canvas, start, width)
        drawClipped(bgDrawable, canvas, width, end)
    }

    fun drawClipped(
        drawable: Drawable?,
        canvas: Canvas,
        start: Int,
        end: Int
    ) {
        drawable?.run {
            // Saving and restoring keeps each clip from narrowing later draws; the clip rectangle
            // uses the view's full height.
            canvas.save()
            val path = Path()
            path.addRect(
                RectF(Rect(start, 0, end, height)),
                Path.Direction.CW
            )
            canvas.clipPath(path)
            draw(canvas)
            canvas.restore()
        }
    }

    fun loadDrawable(@DrawableRes res: Int): Drawable? {
        // A zero resource id or a missing resource yields null, and a null drawable is simply
        // skipped when drawing.
        if (res == 0) return null
        return try {
            ResourcesCompat.getDrawable(context.resources, res, null)
        } catch (e: Resources.NotFoundException) {
            AppLogger.logger.e("mask res not found")
            null
        }
    }

    companion object {
        private const val FIRST_STOP = 0.31428573f // 264
        private const val SECOND_STOP = 0.64285713f // 540
    }
}

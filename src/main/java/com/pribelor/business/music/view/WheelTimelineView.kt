/*
 * A horizontal time picker that draws ticks around a centre value and lets the user drag to change
 * it. The centre value is timeOffset plus dragSteps. draw asks drawTick for the centre tick and up
 * to eight ticks on each side, skipping values outside minTime..maxTime. drawTick places, fades
 * and thins each tick through the TickCurve tables, scaled by the unitWidth that onLayout
 * computes. onTouchEvent splits the drag distance into whole steps and a pixel remainder,
 * publishes the live value on a distinct-until-changed LiveData, and commits it into timeOffset
 * when the gesture ends.
 */
package com.pribelor.business.music.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.renvenia.android.h.intelligence.R
import math.MathUtils
import wheel.TickCurve

class WheelTimelineView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet, 0) {
    /**
     * Distance of each tick from the centre in units of unitWidth, indexed by its step count. Its
     * size of nine also sets how many ticks draw visits on each side.
     */
    private val positions: FloatArray

    private val tickCurve: TickCurve

    private val paint: Paint

    private var lineWidth: Int

    private var tickHeight: Int

    private var shortTickHeight: Int

    private var textSize: Int

    private var textMargin: Int

    /**
     * Lowest value shown. With maxTime, it bounds setCurrentTime, the drag span and which ticks
     * are drawn.
     */
    private var minTime: Int

    private var maxTime: Int

    private var unitWidth: Int

    /**
     * Horizontal pixel centre of the content area, set in onLayout.
     */
    private var originX: Int

    /**
     * Committed centre value. It changes only through setCurrentTime or when a drag ends.
     */
    private var timeOffset: Int

    /**
     * Pixel remainder of the current drag after whole steps are taken out. Its size is below
     * unitWidth and its sign follows the drag.
     */
    private var pixelOffset: Int

    private var touchDownX: Int

    /**
     * Whole steps moved by the current drag. A rightward drag makes it negative, so values move
     * with the finger.
     */
    private var dragSteps: Int

    private val timeChangeData: MutableLiveData<Int>

    private val timeChangeLiveData: LiveData<Int>

    /**
     * Allowed drag distance in pixels for the current gesture. It is empty outside a gesture.
     */
    private var visibleRange: IntRange

    /**
     * Draws the tick i steps from the centre, negative to the left. When z is true the tick is
     * long, starts near the top and gets a label; short ticks start at tickHeight -
     * shortTickHeight.
     */
    private fun drawTick(canvas: Canvas, i: Int, z: Boolean) {
        val i3: Int
        if (z) {
            i3 = lineWidth / 2
        } else {
            i3 = tickHeight - shortTickHeight - lineWidth / 2
        }
        // The drag remainder as a fraction of a step, for example pixelOffset 30 with unitWidth 60
        // gives 0.5. It is passed with i to every curve lookup.
        val d: Float = pixelOffset.toFloat() / unitWidth.toFloat()
        val interpolate = TickCurve.interpolate(d, i, tickCurve.alphas)
        val interpolate2 = TickCurve.interpolate(d, i, tickCurve.widths)
        // The centre tick follows the drag direction, the others their own side
        val sign = if ((if (i == 0) d.toDouble() else i.toDouble()) >= 0.0) 1 else -1
        // Pixel offset from originX: the interpolated table position times tickCurve.unit, which
        // onLayout sets to unitWidth.
        val offset: Float = TickCurve.interpolate(d, i, tickCurve.positions) * tickCurve.unit * sign
        val f: Float = originX + offset
        paint.setAlpha((interpolate * 255).toInt())
        val strokeWidth: Float = lineWidth.toFloat() * interpolate2
        paint.setStrokeWidth(strokeWidth)
        val f2 = i3.toFloat()
        val t = (tickHeight.toFloat() - strokeWidth / 2.0f)
        canvas.drawLine(f, f2, f, t, paint)
        if (z) {
            // The label is the value this tick stands for: the live centre value plus i.
            canvas.drawText((dragSteps + timeOffset + i).toString(), f, (tickHeight + textMargin + textSize).toFloat(), paint)
        }
    }

    init {
        val fArr = floatArrayOf(1.0f, 0.6f, 0.4f, 0.3f, 0.2f, 0.15f, 0.1f, 0.05f, 0.0f)
        positions = floatArrayOf(0.0f, 1.0f, 1.967f, 2.866f, 3.633f, 4.2f, 4.5f, 4.7f, 4.9f)
        tickCurve = TickCurve(fArr, floatArrayOf(1.0f, 0.875f, 0.875f, 0.75f, 0.75f, 0.625f, 0.625f, 0.5f, 0.5f), positions)
        paint = Paint()
        lineWidth = 16
        tickHeight = 144
        shortTickHeight = 72
        textSize = 42
        textMargin = 24
        minTime = 5
        maxTime = 120
        val initialData = 0
        unitWidth = initialData
        originX = initialData
        timeOffset = initialData
        pixelOffset = initialData
        touchDownX = initialData
        dragSteps = initialData
        paint.setTextAlign(Paint.Align.CENTER)
        paint.setStrokeCap(Paint.Cap.ROUND)
        paint.setAntiAlias(true)
        // The attribute indices read below follow this array's order, for example 4 is
        // timelineColor and 9 is timelineWidth; index 0 is read as the text size.
        val obtainStyledAttributes: TypedArray? = context!!.obtainStyledAttributes(attributeSet, intArrayOf(16842901, R.attr.fontFamily, R.attr.maxTime, R.attr.minTime, R.attr.timelineColor, R.attr.timelineGapWidth, R.attr.timelineHeight, R.attr.timelineNormalHeight, R.attr.timelineTextMargin, R.attr.timelineWidth))
        try {
            paint.setColor(obtainStyledAttributes!!.getColor(4, -16777216))
            lineWidth = obtainStyledAttributes.getDimensionPixelSize(9, lineWidth)
            tickHeight = obtainStyledAttributes.getDimensionPixelSize(6, tickHeight)
            shortTickHeight = obtainStyledAttributes.getDimensionPixelSize(7, shortTickHeight)
            textSize = obtainStyledAttributes.getDimensionPixelSize(0, textSize)
            textMargin = obtainStyledAttributes.getDimensionPixelSize(8, textMargin)
            val integer = obtainStyledAttributes.getInteger(3, minTime)
            minTime = integer.coerceAtLeast(0)
            val integer2 = obtainStyledAttributes.getInteger(2, maxTime)
            // minTime is at least 0 and maxTime at least minTime, so the range minTime..maxTime is
            // never empty.
            maxTime = integer2.coerceAtLeast(minTime)
            paint.setTypeface(obtainStyledAttributes.getFont(1))
            paint.setStrokeWidth(lineWidth.toFloat())
            paint.setTextSize(textSize.toFloat())
        } finally {
            obtainStyledAttributes!!.recycle()
        }
        val mutableLiveData = MutableLiveData<Int>()
        timeChangeData = mutableLiveData
        // onTimeChange observers get a value only when it differs from the last one, even though
        // every move event sets it.
        timeChangeLiveData = mutableLiveData.distinctUntilChanged()
        visibleRange = IntRange.EMPTY
    }

    /**
     * Converts the Long to Int, passes it to MathUtils.clamp with the range minTime..maxTime, and
     * redraws.
     */
    fun setCurrentTime(j: Long) {
        timeOffset = MathUtils.clamp(j.toInt(), IntRange(minTime, maxTime))
        invalidate()
    }

    override fun onLayout(z: Boolean, i: Int, i2: Int, i3: Int, i4: Int) {
        super.onLayout(z, i, i2, i3, i4)
        val width = i3 - i - getPaddingStart() - getPaddingRight()
        originX = width / 2 + getPaddingStart()
        // Half the usable width spread over the furthest tick position (4.9)
        unitWidth = (((width - lineWidth) / 2).toFloat() * 0.20408164f).toInt()
        // Example: width 1000 and lineWidth 16 give 492 * 0.20408164 = 100.4, so unitWidth is 100
        // and the outermost position, 4.9, lands 490 px from the centre.
        tickCurve.unit = unitWidth
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Ticks use the live centre value, and a tick is long when its value is a multiple of 5.
        // Example: at centre 7 with minTime 5, only values 6 and 5 are drawn on the left.
        val i: Int = timeOffset + dragSteps
        val size: Int = positions.size
        for (i2 in 0 until size) {
            if (i2 == 0) {
                drawTick(canvas, 0, i % 5 == 0)
            } else {
                val i3 = i - i2
                val i4 = i + i2
                if (i3 >= minTime) {
                    drawTick(canvas, -i2, i3 % 5 == 0)
                }
                if (i4 <= maxTime) {
                    drawTick(canvas, i2, i4 % 5 == 0)
                }
            }
        }
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        when (motionEvent.getAction()) {
            // On down, the drag span is set so the value cannot leave minTime..maxTime. Example:
            // timeOffset 10, range 5..120 and unitWidth 100 give -11000..500, so the furthest
            // rightward drag is 5 steps, reaching 5. The parent is also asked not to intercept the
            // gesture.
            0 -> {
                touchDownX = motionEvent.getX().toInt()
                val i = timeOffset - maxTime
                val i2 = unitWidth
                val i3 = (timeOffset - minTime) * i2
                visibleRange = IntRange(i * i2, i3)
                val parent = getParent()
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            // On up or cancel, the whole steps are committed into timeOffset and pixelOffset is
            // dropped, so the wheel snaps to the last whole step. The parent is then allowed to
            // intercept again.
            1, 3 -> {
                touchDownX = 0
                timeOffset += dragSteps
                dragSteps = 0
                pixelOffset = 0
                visibleRange = IntRange.EMPTY
                invalidate()
                val parent2 = getParent()
                if (parent2 != null) {
                    parent2.requestDisallowInterceptTouchEvent(false)
                }
            }
            2 -> {
                // Example: moving 250 px left with unitWidth 100 gives clamp -250, dragSteps 2 and
                // pixelOffset -50.
                val clamp = MathUtils.clamp(motionEvent.getX().toInt() - touchDownX, visibleRange)
                dragSteps = -(clamp / unitWidth)
                pixelOffset = clamp % unitWidth
                invalidate()
                timeChangeData.setValue(Integer.valueOf(timeOffset + dragSteps))
            }
        }
        // Every event is consumed, so this view receives the whole gesture.
        return true
    }

    val onTimeChange: LiveData<Int>
        get() = timeChangeLiveData
}

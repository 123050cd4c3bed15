/*
 * Draws a row of vertical bars whose heights follow a smoothed input level, scrolling leftward so
 * that new readings enter from the right. Callers feed levels through updateAmplitude, which
 * smooths them and adds them to a running sum, count and peak. WaveformAnimator reads those public
 * fields every animation frame, advances scrollOffset, pushes new values into the tail of samples
 * and then resets the running values. onSizeChanged sizes the samples and placeholders arrays to
 * the width, and onDraw paints them, using a grey color for slots that have not yet received data.
 */
package com.pribelor.common.business.chatinput.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.renvenia.android.h.intelligence.R
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * 聊天输入栏中的音频波形视图。
 */
class ChatInputVoiceWaveformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Only the size before the first layout; onSizeChanged replaces both arrays once the width
         * is known.
         */
        private const val BAR_COUNT = 1
        const val BAR_GAP_DP = 8f
        private const val BAR_WIDTH_DP = 2f
        private const val SHORT_BAR_HEIGHT_DP = 4f
        private const val TALL_BAR_HEIGHT_DP = 16f
        /**
         * Scroll speed used by WaveformAnimator, in dp per second: at density 2 it moves 72 px per
         * second, about 4.5 slots of 16 px.
         */
        const val INITIAL_AMPLITUDE_SCROLL_OFFSET = 36f
    }

    private val placeholderColor = ContextCompat.getColor(context, R.color.ui_standard_color_grey_text6)
    private val barColor = ContextCompat.getColor(context, R.color.ui_standard_color_grey_text1)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = barColor
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * One level per bar in 0..1, oldest at index 0 and newest at the end.
     */
    @JvmField
    var samples = FloatArray(BAR_COUNT)
    /**
     * True for slots that the animator has not filled yet; these are drawn in the placeholder
     * color.
     */
    @JvmField
    var placeholders = BooleanArray(BAR_COUNT) { true }
    @JvmField
    var amplitude = 0f
    /**
     * Sum, count and peak of smoothed levels since the animator last emitted a slot; it resets all
     * three after each emission.
     */
    @JvmField
    var amplitudeSum = 0f
    @JvmField
    var sampleCount = 0
    @JvmField
    var peakAmplitude = 0f
    @JvmField
    var scrollOffset = 0f
    /**
     * Zero means the next animator frame has no previous frame to measure against and advances by
     * nothing.
     */
    @JvmField
    var lastFrameTime = 0L
    /**
     * Zero makes the next updateAmplitude assume a 50 ms gap.
     */
    private var lastUpdateTime = 0L
    @JvmField
    var animating = false

    /**
     * Re-posts itself each frame while animating is true and the view is attached.
     */
    private val frameCallback = WaveformAnimator(this)

    /**
     * Clears levels, running values and scroll position and marks every slot as a placeholder;
     * animating and lastFrameTime are left unchanged.
     */
    fun reset() {
        amplitude = 0f
        amplitudeSum = 0f
        sampleCount = 0
        peakAmplitude = 0f
        scrollOffset = 0f
        lastUpdateTime = 0L
        samples.fill(0f)
        placeholders.fill(true)
        invalidate()
    }

    fun updateAmplitude(normalized: Float) {
        val now = SystemClock.uptimeMillis()
        val clamped = if (normalized.isFinite()) {
            normalized.coerceIn(0f, 1f)
        } else {
            0f
        }
        // The first call after construction or reset assumes 50 ms elapsed; a negative gap is
        // treated as zero below, which keeps the previous level.
        val dtMs = if (lastUpdateTime == 0L) 50L else now - lastUpdateTime
        lastUpdateTime = now

        val previous = ChatInputMathUtils.clampToUnit(amplitude)
        val next = ChatInputMathUtils.clampToUnit(clamped)
        val elapsedMs = dtMs.coerceAtLeast(0L)
        // Rising from 0 toward 1 after 60 ms gives 1 − e^−1 ≈ 0.63; falling from 1 toward 0 after
        // 50 ms keeps about 0.78, so levels decay slower than they rise.
        amplitude = if (elapsedMs != 0L) {
            // 指数平滑：上升时间常数 60ms，下降时间常数 200ms
            val tau = if (next >= previous) 60.0 else 200.0
            (previous + (next - previous) * (1.0 - exp(-elapsedMs.toDouble() / tau)).toFloat())
                .coerceIn(0f, 1f)
        } else {
            previous
        }
        // Every call adds to the running values, even when the elapsed time is zero.
        amplitudeSum += amplitude
        sampleCount += 1
        peakAmplitude = max(peakAmplitude, amplitude)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        // Nothing is drawn when padding leaves no room.
        if (contentWidth <= 0 || contentHeight <= 0 || samples.isEmpty()) return

        val density = resources.displayMetrics.density
        val barWidthPx = BAR_WIDTH_DP * density
        val stepWidthPx = BAR_GAP_DP * density
        val availableHeight = contentHeight.toFloat()
        val centerY = paddingTop + availableHeight / 2f
        paint.strokeWidth = barWidthPx

        val saveCount = canvas.save()
        // Clips only horizontally to the padded area, so bars partly scrolled past an edge are cut
        // off.
        canvas.clipRect(
            paddingLeft.toFloat(),
            0f,
            (width - paddingRight).toFloat(),
            height.toFloat()
        )
        samples.forEachIndexed { index, amp ->
            val x = paddingLeft + barWidthPx / 2f + index * stepWidthPx - scrollOffset
            // Bars entirely outside the padded area are skipped; the extra slot from onSizeChanged
            // stays hidden here until scrolling brings it in.
            if (x + barWidthPx / 2f < paddingLeft || x - barWidthPx / 2f > width - paddingRight) {
                return@forEachIndexed
            }
            // Height runs linearly from 4 dp at level 0 to 16 dp at level 1, each capped by the
            // content height; at density 2 and 40 px of height, a level of 0.5 gives 8 + 24 × 0.5
            // = 20 px, centred vertically.
            val height = if (availableHeight.isFinite() && availableHeight > 0f) {
                val safeDensity = density.takeIf { it.isFinite() && it > 0f } ?: 1f
                val minHeight = min(SHORT_BAR_HEIGHT_DP * safeDensity, availableHeight)
                val maxHeight = min(TALL_BAR_HEIGHT_DP * safeDensity, availableHeight)
                val level = if (amp.isFinite()) amp.coerceIn(0f, 1f) else 0f
                minHeight + (maxHeight - minHeight).coerceAtLeast(0f) * level
            } else {
                0f
            }
            paint.color = if (placeholders[index]) placeholderColor else barColor
            canvas.drawLine(
                x,
                centerY - height / 2f,
                x,
                centerY + height / 2f,
                paint
            )
        }
        canvas.restoreToCount(saveCount)
    }

    /**
     * Resizes the arrays to the number of bars that fit plus one, keeping the newest values at the
     * tail.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val contentWidth = (w - paddingLeft - paddingRight).toFloat()
        val density = resources.displayMetrics.density
        // 可容纳的竖条数量再多留一条，用于滚动时从右侧进入
        val newCount = if (contentWidth.isFinite() && contentWidth > 0f) {
            val safeDensity = density.takeIf { it.isFinite() && it > 0f } ?: 1f
            // Counts bars whose full width fits: at density 2 and 100 px, (100 + 12) / 16 = 7
            // bars, so 8 slots.
            val fitting = floor(
                (contentWidth + safeDensity * (BAR_GAP_DP - BAR_WIDTH_DP)) / (BAR_GAP_DP * safeDensity)
            ).toInt()
            fitting.coerceAtLeast(1) + 1
        } else {
            1
        }
        // An unchanged count keeps the existing arrays and their contents.
        if (newCount == samples.size) return

        val oldSamples = samples
        val oldPlaceholders = placeholders
        samples = FloatArray(newCount)
        placeholders = BooleanArray(newCount) { true }
        // Shrinking drops the oldest leading values; growing pads the front with zeros marked as
        // placeholders.
        val copyCount = min(oldSamples.size, samples.size)
        System.arraycopy(
            oldSamples,
            oldSamples.size - copyCount,
            samples,
            samples.size - copyCount,
            copyCount
        )
        System.arraycopy(
            oldPlaceholders,
            oldPlaceholders.size - copyCount,
            placeholders,
            placeholders.size - copyCount,
            copyCount
        )
    }

    /**
     * Restarts the frame loop if animation was on, clearing lastFrameTime so time spent detached
     * does not cause a jump.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animating) {
            lastFrameTime = 0L
            postOnAnimation(frameCallback)
        }
    }

    /**
     * Stops the frame loop; animating keeps its value so reattaching can resume it.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(frameCallback)
        lastFrameTime = 0L
        super.onDetachedFromWindow()
    }

}

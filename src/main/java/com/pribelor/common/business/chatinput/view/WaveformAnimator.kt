/*
 * Runs one frame of the waveform scroll per call and re-posts itself with postOnAnimation,
 * stopping at the first frame where animating is false or the view is detached. Each frame turns
 * elapsed time into pixels and keeps the fractional part in scrollOffset. For each whole slot
 * passed, it shifts a new level into the tail of samples. It then marks those tail slots as real
 * and restarts the view's running sum, count and peak.
 */
package com.pribelor.common.business.chatinput.view

import android.os.SystemClock
import kotlin.math.floor
import kotlin.math.max

/**
 * 波形视图的持续滚动动画。
 */
class WaveformAnimator(
    private val view: ChatInputVoiceWaveformView
) : Runnable {
    override fun run() {
        if (!view.animating || !view.isAttachedToWindow) return
        val frameTime = SystemClock.uptimeMillis()
        // The first frame after a restart measures no elapsed time and only sets the baseline.
        val deltaMs = if (view.lastFrameTime == 0L) 0L else frameTime - view.lastFrameTime
        view.lastFrameTime = frameTime

        val density = view.resources.displayMetrics.density.takeIf { it.isFinite() && it > 0f } ?: 1f
        val stepWidth = ChatInputVoiceWaveformView.BAR_GAP_DP * density
        val remainder = if (view.scrollOffset.isFinite()) view.scrollOffset.mod(stepWidth) else 0f
        // At density 2 and a 16 ms frame this adds 2 × 36 × 0.016 ≈ 1.15 px against a 16 px step.
        val advance = density * ChatInputVoiceWaveformView.INITIAL_AMPLITUDE_SCROLL_OFFSET *
            (deltaMs.coerceAtLeast(0L).toFloat() / 1000f)
        val total = remainder + advance
        // Whole steps crossed; a remainder of 15.5 px plus 1.15 px passes one step and leaves 0.65
        // px in scrollOffset.
        val passed = floor(total / stepWidth).toInt()
        view.scrollOffset = (total - passed * stepWidth).coerceIn(0f, stepWidth)
        // Capped at the array size, so after a long stall the whole row is refilled at most once.
        val passedSlots = passed.coerceAtMost(view.samples.size).coerceAtLeast(0)

        val newValues = if (passedSlots == 0) {
            FloatArray(0)
        } else {
            val current = ChatInputMathUtils.clampToUnit(view.amplitude)
            val peak = max(ChatInputMathUtils.clampToUnit(view.peakAmplitude), current)
            val average = if (view.sampleCount > 0 && view.amplitudeSum.isFinite()) {
                ChatInputMathUtils.clampToUnit(view.amplitudeSum / view.sampleCount)
            } else {
                current
            }
            // 首个新槽位混合历史均值与峰值，其余沿用当前幅度
            val first = (average * 0.85f + peak * 0.15f).coerceIn(0f, 1f)
            // With an average of 0.4 and a peak of 0.8, the first slot gets 0.34 + 0.12 = 0.46.
            FloatArray(passedSlots) { index -> if (index == 0) first else current }
        }
        for (value in newValues) {
            val samples = view.samples
            System.arraycopy(samples, 1, samples, 0, samples.size - 1)
            val updated = view.samples
            updated[updated.size - 1] = value
        }
        if (newValues.isNotEmpty()) {
            val oldPlaceholders = view.placeholders
            val shifted = oldPlaceholders.copyOf()
            val shift = newValues.size.coerceIn(0, oldPlaceholders.size)
            if (shift != 0) {
                // Placeholder flags move left by the same count as the samples, and the vacated
                // tail becomes false, so new slots draw in the bar color.
                System.arraycopy(oldPlaceholders, shift, shifted, 0, oldPlaceholders.size - shift)
                shifted.fill(false, oldPlaceholders.size - shift, shifted.size)
            }
            view.placeholders = shifted
            // Restarts the running values from the current level, so the next emitted slot
            // reflects only levels from this point on.
            view.amplitudeSum = view.amplitude
            view.sampleCount = 1
            view.peakAmplitude = view.amplitude
        }

        view.invalidate()
        view.postOnAnimation(this)
    }
}

/*
 * Animates a set of companion ImageViews by swapping their drawables for Lottie-backed ones.
 * Progress for each frame is worked out from the uptime clock, not from an animator value. Three
 * raw compositions load in the background. Until the breathing composition arrives, the images
 * keep the drawables they had at construction. play starts a one-shot motion, which falls back to
 * looping breathing once it ends, and setActive turns loading and the ticking animator on and off.
 * Loading, frame updates and listener callbacks all share the maps and the current-motion state.
 */
package com.ss.android.business.homepagev2.personalagent

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.renvenia.android.h.intelligence.R

/**
 * Drives the companion images through three raw Lottie motions, showing the images' original
 * drawables until a composition is available.
 */
class HomePersonalAgentCompanionMotion(
    private val images: List<ImageView>,
    private val canPlay: () -> Boolean,
) {

    enum class Motion(@RawRes val resource: Int) {
        BREATHING(R.raw.home_pa_ip_breathing),
        THINKING(R.raw.home_pa_ip_thinking),
        COMPLETION(R.raw.home_pa_ip_complete),
    }

    /**
     * These are kept in loadTasks while a load is pending, and their presence stops a second load
     * of the same motion.
     */
    private class MotionLoadTask(
        val task: LottieTask<LottieComposition>,
        val loadedListener: LottieListener<LottieComposition>,
        val failedListener: LottieListener<Throwable>,
    )

    /**
     * It draws one composition at an externally set progress, framing a 40×40 window of a
     * composition authored 64 units wide.
     */
    private class MotionDrawable(image: ImageView) : Drawable() {
        /**
         * Uses the image as its callback so the LottieDrawable can ask the view to redraw.
         */
        private val lottieDrawable = LottieDrawable().also { it.callback = image }
        private var composition: LottieComposition? = null
        private var progress = 0f

        fun setMotion(composition: LottieComposition) {
            this.composition = composition
            lottieDrawable.composition = composition
            lottieDrawable.setBounds(composition.bounds)
        }

        fun setLottieProgress(progress: Float) {
            this.progress = progress
        }

        override fun draw(canvas: Canvas) {
            val composition = composition ?: return
            val layoutBounds = composition.bounds
            // Example: with composition bounds 128 wide, baseScale is 128/64 = 2. With drawable
            // bounds 80 wide, visibleMotionScale is 80/(40×2) = 1, and the x shift is left −
            // 12×2×1 = left − 24.
            val baseScale = layoutBounds.width() / SOURCE_WIDTH
            val visibleMotionScale = bounds.width() / (SOURCE_DRAWABLE_WIDTH * baseScale)

            val saved = canvas.save()
            canvas.translate(
                bounds.left - SOURCE_VISUAL_OFFSET_X * baseScale * visibleMotionScale,
                bounds.exactCenterY() - SOURCE_VISUAL_CENTER_Y * baseScale * visibleMotionScale,
            )
            canvas.scale(visibleMotionScale, visibleMotionScale)
            // Progress is applied at draw time, so every image draws the value last set by
            // updateFrame.
            lottieDrawable.progress = progress
            lottieDrawable.draw(canvas)
            canvas.restoreToCount(saved)
        }

        override fun setAlpha(alpha: Int) {
            lottieDrawable.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            lottieDrawable.colorFilter = colorFilter
        }

        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        override fun getIntrinsicWidth(): Int = SOURCE_DRAWABLE_WIDTH.toInt()

        override fun getIntrinsicHeight(): Int = SOURCE_DRAWABLE_HEIGHT.toInt()
    }

    /**
     * These are captured once and restored whenever no composition applies.
     */
    private val drawables: List<Drawable> = images.map { it.drawable }
    private val motionDrawables: List<MotionDrawable> = images.map(::MotionDrawable)
    private val compositions = mutableMapOf<Motion, LottieComposition>()
    private val loadTasks = mutableMapOf<Motion, MotionLoadTask>()
    private val failedMotions = mutableSetOf<Motion>()
    private var active = false
    private var currentMotion = Motion.BREATHING
    private var breathingStartTime = SystemClock.uptimeMillis()
    private var startTime = 0L
    private var currentComposition: LottieComposition? = null
    private var animator: ValueAnimator? = null

    /**
     * Repeated calls with the same value do nothing. Deactivating resets the motion to breathing
     * and stops the ticker, but already loaded compositions are kept.
     */
    fun setActive(active: Boolean) {
        if (this.active == active) return
        this.active = active
        if (active) {
            loadCompositions()
        } else {
            currentMotion = Motion.BREATHING
            animator?.cancel()
            animator = null
        }
        startAnimation()
    }

    /** 在 `startDelay` 毫秒后开始播放 [motion]。 */
    fun play(motion: Motion, startDelay: Long = 0L) {
        // A motion whose load failed is never played, and play also switches the instance to
        // active.
        if (!canPlay() || motion in failedMotions) return
        active = true
        currentMotion = motion
        // With a delay, startTime lies ahead of now, so breathing is shown until it is reached.
        startTime = SystemClock.uptimeMillis() + startDelay
        loadCompositions()
        startAnimation()
    }

    private fun startAnimation() {
        if (!active) return
        updateFrame(SystemClock.uptimeMillis())
        val existingAnimator = animator
        // No animator is made until at least one composition has loaded. The loaded listener calls
        // this again later.
        if (existingAnimator != null || compositions.isEmpty()) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            // The animator only serves as a per-frame tick. Its 0–1 value is unused because
            // updateFrame reads the clock.
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                updateFrame(SystemClock.uptimeMillis())
            }
            start()
        }
    }

    private fun loadCompositions() {
        // The images list has to be non-empty, since first() throws on an empty list.
        val context = images.first().context
        Motion.entries.forEach { motion ->
            if (motion in compositions || motion in loadTasks || motion in failedMotions) return@forEach
            val task = LottieCompositionFactory.fromRawRes(context, motion.resource)
            val loadedListener = LottieListener<LottieComposition> { composition ->
                loadTasks.remove(motion)
                // A result that arrives while inactive is dropped. Its task entry is already
                // removed, so the next activation loads it again.
                if (!active) return@LottieListener
                compositions[motion] = composition
                updateFrame(SystemClock.uptimeMillis())
                if (animator == null && compositions.isNotEmpty()) startAnimation()
            }
            val failedListener = LottieListener<Throwable> {
                loadTasks.remove(motion)
                failedMotions += motion
                // If the motion on screen failed, playback falls back to breathing.
                if (currentMotion == motion) currentMotion = Motion.BREATHING
                updateFrame(SystemClock.uptimeMillis())
            }
            loadTasks[motion] = MotionLoadTask(
                task = task,
                loadedListener = loadedListener,
                failedListener = failedListener,
            )
            task.addListener(loadedListener).addFailureListener(failedListener)
        }
    }

    private fun updateFrame(now: Long) {
        var composition = compositions[currentMotion]
        // Breathing is never timed as a one-shot motion, so it always goes through the looping
        // branch below.
        if (currentMotion == Motion.BREATHING) composition = null
        val elapsed = (now - startTime).coerceAtLeast(0L)
        // Once a one-shot motion has run its full duration, playback returns to breathing, with
        // the loop restarted at now.
        if (
            composition != null &&
            now >= startTime &&
            elapsed >= composition.duration
        ) {
            currentMotion = Motion.BREATHING
            breathingStartTime = now
        }
        val localMotion = composition != null && currentMotion != Motion.BREATHING && now >= startTime
        // Breathing is used while it is the current motion, while a delayed start is pending, or
        // while the requested motion has not loaded.
        if (!localMotion) composition = compositions[Motion.BREATHING]
        // The floor of 1 avoids dividing by a zero duration or by a missing composition.
        val cycleDuration = composition?.duration?.toFloat()?.coerceAtLeast(1f) ?: 1f
        // Example: with breathing lasting 2000 ms and 4500 ms since breathingStartTime, 4500 %
        // 2000 = 500, so the progress is 0.25.
        val progress =
            (if (localMotion) elapsed.toFloat() else (now - breathingStartTime) % cycleDuration) /
                cycleDuration
        // Drawables are swapped only when the chosen composition object changes, not on every
        // frame.
        if (currentComposition !== composition) {
            currentComposition = composition
            images.forEachIndexed { index, image ->
                val source = if (composition == null) {
                    drawables
                } else {
                    val motionDrawable = motionDrawables[index]
                    motionDrawable.setMotion(composition)
                    motionDrawables
                }
                image.setImageDrawable(source[index])
            }
        }

        motionDrawables.forEachIndexed { index, drawable ->
            drawable.setLottieProgress(progress)
            // Only visible images are invalidated, but every drawable still gets the new progress.
            if (images[index].isShown) images[index].invalidate()
        }
    }

    private companion object {
        /**
         * These are source dimensions in composition units, used by MotionDrawable to scale and
         * position the visible area.
         */
        const val SOURCE_WIDTH = 64f
        const val SOURCE_DRAWABLE_WIDTH = 40f
        const val SOURCE_DRAWABLE_HEIGHT = 40f
        const val SOURCE_VISUAL_OFFSET_X = 12f
        const val SOURCE_VISUAL_CENTER_Y = 36f
    }
}

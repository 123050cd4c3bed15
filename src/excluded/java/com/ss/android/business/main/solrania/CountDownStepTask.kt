package com.ss.android.business.main.solrania

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Runs one roll from fromValue to toValue; delay is the animator's start delay.
 */
class CountDownStepTask(
    private val generation: Int,
    private val controller: SolraNiaCountDownController,
    private val fromValue: Int,
    private val toValue: Int,
    private val delay: Long
) : Runnable {

    override fun run() {
        // A newer generation, from stopAnimations, showCountDownBubble or a later tick, supersedes
        // this task.
        if (generation != controller.playGeneration) return
        controller.animator?.cancel()
        controller.animator = null
        controller.updateClipBounds(animating = false)
        controller.updateClipBounds(animating = true)

        val steps = kotlin.math.abs(fromValue - toValue)
        if (steps == 0) {
            controller.primary.text = toValue.toString()
            SolraNiaCountDownController.resetTransform(controller.primary)
            controller.secondary.visibility = View.INVISIBLE
            controller.updateClipBounds(animating = false)
            return
        }

        val containerHeight = controller.container.height.toFloat()
        // Before layout the height is 0 and no roll starts; the next tick still sees a different
        // value and tries again.
        if (containerHeight <= 0f) return

        // 递增为正，递减为负
        val direction = if (fromValue < toValue) 1 else -1
        controller.prepareRoll(fromValue, toValue, containerHeight)
        // Example: 3 steps with slideFraction 0.5 gives 480*3*0.5 = 720ms. Never below 80ms.
        val baseDuration = if (steps > 1) 480L else 420L
        val duration = kotlin.math.max(
            80L,
            (baseDuration * steps * controller.slideFraction).toLong()
        )

        ValueAnimator.ofFloat(0f, steps.toFloat()).apply {
            startDelay = delay
            setDuration(duration)
            interpolator = DecelerateInterpolator()
            addUpdateListener(
                CountDownUpdateListener(
                    steps,
                    fromValue,
                    direction,
                    controller,
                    containerHeight
                )
            )
            addListener(CountDownEndListener(controller, toValue))
            start()
            // Kept so a later roll or stopAnimations can cancel it.
            controller.animator = this
        }
    }
}

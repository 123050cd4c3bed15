/*
 * Plays a repeating wiggle on a microphone icon and its background. After a one-second wait, start
 * loops forever. Each pass builds a 500 ms ValueAnimator that rotates and enlarges the views, then
 * pauses two seconds. The update and state listeners get this instance, so they can reach the
 * views and fields. start returns only through cancellation. stop cancels the current animator and
 * whatever job is stored.
 */
package com.pribelor.business.ppl.livetutor.view

import android.animation.Keyframe
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import com.base.core.ui.common.anim.BezierInterpolator
import com.common.kit.ext.awaitEnd
import com.common.kit.ext.launchJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class MicroViewAnimator(val microIcon: View, val microBg: View) {
    var animator: ValueAnimator? = null
    var job: Job? = null
    /**
     * Keyframe fractions are parts of the 500 ms duration, so 0.4 means 20 degrees at 200 ms and
     * 0.8 means -15 degrees at 400 ms.
     */
    val rotationKeyframes: Array<Keyframe> = arrayOf(
        Keyframe.ofFloat(0f, 0f),
        Keyframe.ofFloat(0.4f, 20f),
        Keyframe.ofFloat(0.8f, -15f),
        Keyframe.ofFloat(1f, 0f)
    )
    val scaleKeyframes: Array<Keyframe> = arrayOf(
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(0.4f, 1.09f),
        Keyframe.ofFloat(0.8f, 1.09f),
        Keyframe.ofFloat(1f, 1f)
    )

    /**
     * Reads the current sizes, so calling it before layout gives zero-size views pivots at their
     * top-left corner.
     */
    fun centerPivots() {
        microIcon.pivotX = microIcon.width / 2f
        microIcon.pivotY = microIcon.height / 2f
        microBg.pivotX = microBg.width / 2f
        microBg.pivotY = microBg.height / 2f
    }

    fun stop() {
        launchJob {
            animator?.cancel()
            job?.cancel()
            job = null
        }
    }

    suspend fun start() {
        delay(1000)
        while (true) {
            val rotationHolder = PropertyValuesHolder.ofKeyframe("rotation", *rotationKeyframes)
            val scaleXHolder = PropertyValuesHolder.ofKeyframe("scaleX", *scaleKeyframes)
            val scaleYHolder = PropertyValuesHolder.ofKeyframe("scaleY", *scaleKeyframes)
            animator = ValueAnimator().apply {
                duration = 500
                interpolator = BezierInterpolator(0f, 0f, 0.58f, 1f)
                setValues(rotationHolder, scaleXHolder, scaleYHolder)
                addUpdateListener(
                    MicroViewUpdateListener(this@MicroViewAnimator)
                )
                addListener(
                    MicroViewAnimatorListener(this@MicroViewAnimator)
                )
            }
            animator?.apply {
                start()
                // awaitEnd suspends until this pass finishes, so one full cycle takes 500 ms plus
                // the 2000 ms delay.
                awaitEnd()
            }
            // The loop has no exit condition; it stops only when cancellation reaches this delay
            // or awaitEnd.
            delay(2000)
        }
    }
}

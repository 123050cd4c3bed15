/*
 * Base view holder for home grid cells that declares bind and provides a shared press-feedback
 * helper. The helper keeps one gesture's state in local variables shared by a touch listener and a
 * delayed runnable. The pressed scale appears 80 ms after the finger goes down if it is still
 * down. Moving past the touch slop cancels the gesture and undoes the scale. On lift, the helper
 * resets the scale and clicks, or, for a quick tap, plays a 60 ms press before clicking. The click
 * listener is debounced and runs the caller's callback followed by haptic feedback.
 */
package com.ss.android.business.homepagev2.grid.viewholder

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.feature.cards.FeatureItem
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.ss.android.ui_standard.performHaptic
import com.ss.android.ui_standard.resetScale
import com.ss.android.ui_standard.scaleView
import kotlin.math.abs
import ui.click.createDebouncedClick

/**
 * Base for home grid cells. Subclasses cast the item to their own FeatureItem subtype in bind, so
 * a wrong item type fails there.
 */
abstract class HomeGridBaseViewHolder<T : FeatureItem>(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T, onItemClick: (FeatureItem) -> Unit)

    @SuppressLint("ClickableViewAccessibility")
    protected fun bindHomeGridPressState(
        targetView: GradientConstraintLayout,
        scale: Float,
        onClick: () -> Unit
    ) {
        // Touch slop is in pixels and scaled for the device density, so the cancel distance
        // matches the platform's drag threshold.
        val touchSlop = ViewConfiguration.get(targetView.context).scaledTouchSlop
        // These variables are captured by the runnable and the listener created in this call, so
        // each call starts with fresh gesture state.
        var downX = 0f
        var downY = 0f
        var isFingerDown = false
        var isGestureCanceled = false
        var hasPressedAnimation = false

        // Applies the pressed scale only if the finger is still down after the delay.
        val pressRunnable = Runnable {
            if (!isFingerDown || isGestureCanceled) {
                return@Runnable
            }

            // This flag tells the move and up handlers that a reset animation is needed.
            hasPressedAnimation = true
            targetView.scaleView(scale, 100L)
        }

        targetView.setOnClickListener(createDebouncedClick {
            onClick()
            targetView.performHaptic()
        })

        targetView.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    isFingerDown = true
                    isGestureCanceled = false
                    hasPressedAnimation = false
                    // Removing the runnable before posting it again leaves at most one pending
                    // press per gesture.
                    targetView.removeCallbacks(pressRunnable)
                    targetView.postDelayed(pressRunnable, 80L)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!isGestureCanceled) {
                        // Either axis alone can cancel the gesture: with a slop of 24 px, a 30 px
                        // sideways drag cancels it even with no vertical movement.
                        val movedTooFar = abs(event.x - downX) > touchSlop ||
                            abs(event.y - downY) > touchSlop
                        if (movedTooFar) {
                            isGestureCanceled = true
                            targetView.removeCallbacks(pressRunnable)
                            if (hasPressedAnimation) {
                                targetView.resetScale(duration = 180L)
                                hasPressedAnimation = false
                            }
                        }
                    }
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    val shouldClick = event.actionMasked == MotionEvent.ACTION_UP && !isGestureCanceled
                    isFingerDown = false
                    // Marking the gesture canceled also stops a press runnable that is already
                    // running from scaling the view after the finger lifts.
                    isGestureCanceled = true
                    targetView.removeCallbacks(pressRunnable)
                    if (hasPressedAnimation) {
                        targetView.resetScale(duration = 180L)
                        hasPressedAnimation = false
                        if (shouldClick) {
                            // When the finger was held long enough for the pressed scale, the
                            // click fires at once while the scale animates back.
                            targetView.performClick()
                        }
                    } else if (shouldClick) {
                        // Quick tap: play a short press animation before clicking.
                        targetView.scaleView(scale, 60L)
                        // A quick tap takes 60 ms to scale down, then resets over 120 ms and
                        // clicks.
                        targetView.postDelayed({
                            targetView.resetScale(duration = 120L)
                            targetView.performClick()
                        }, 60L)
                    }
                }
            }
            // Returning true consumes every event, so the view's own click handling never runs.
            // Clicks arrive only through the performClick calls above.
            true
        }
    }

    companion object
}

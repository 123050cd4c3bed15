/*
 * Measures how far the user pulls down past the top of a RecyclerView during a drag and hands each
 * finished pull to a callback through a shared PullGestureTracker. The scroll listener opens a
 * gesture on SCROLL_STATE_DRAGGING by bumping the gesture id and clearing the start time and size.
 * The custom edge effect feeds top-edge pull deltas into the tracker and can also close the
 * gesture on release. The scroll listener, the pull handler and the release handler all read and
 * write the same tracker fields.
 */
package com.ss.android.business.homepagev2.mvi

import android.content.Context
import android.graphics.Canvas
import android.os.SystemClock
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import logging.Logger

/** Logs pull-down gestures at the top edge of the RecyclerView and reports each finished pull. */
internal class HomePullDownAtTopMonitor(
    val recyclerView: RecyclerView,
    onPullFinished: (HomePullDownAtTopSample) -> Unit,
) {

    /**
     * Shared gesture state; uptimeMillis serves as the clock, so time in deep sleep is not
     * counted, and debug messages go to Logger under TAG.
     */
    val tracker = PullGestureTracker(
        { SystemClock.uptimeMillis() },
        onPullFinished,
        { Logger.instance.d(TAG, it) },
    )

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(view: RecyclerView, state: Int) {
            Logger.instance.d(TAG, "stage=scroll_state state=${state.scrollStateName()}")
            when (state) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // Resetting the start time and size makes every drag accumulate from zero, and
                    // the new id tags every log line of this gesture.
                    tracker.gestureId += 1L
                    tracker.dragging = true
                    tracker.pullStartMillis = null
                    tracker.pullSizeDp = 0f
                    tracker.debugLog("stage=drag_start gesture_id=${tracker.gestureId}")
                }
                // Any state other than dragging ends the current gesture.
                else -> tracker.finishGesture("scroll_state")
            }
        }
    }

    /**
     * Only the top edge gets pull and release callbacks; effects for other edges are built with
     * null callbacks, so they report nothing.
     */
    private val edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
            Logger.instance.d(TAG, "stage=edge_create direction=${direction.directionName()}")
            return PullEdgeEffect(
                context = view.context,
                onPull = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_TOP) {
                    { deltaDistance -> onEdgePull(deltaDistance, view) }
                } else {
                    null
                },
                onRelease = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_TOP) {
                    { onEdgeRelease() }
                } else {
                    null
                },
            )
        }
    }

    init {
        // Assigning the factory replaces any factory set earlier on this RecyclerView.
        recyclerView.edgeEffectFactory = edgeEffectFactory
        recyclerView.addOnScrollListener(scrollListener)
        Logger.instance.d(TAG, "stage=monitor_created over_scroll_mode=${recyclerView.overScrollMode}")
    }

    /**
     * Converts a top-edge pull into dp and adds it to the running total. deltaDistance is a
     * fraction of the view height, so 0.05 on a 2000 px view at density 2.5 gives 0.05 × 2000 /
     * 2.5 = 40 dp.
     */
    private fun onEdgePull(deltaDistance: Float, view: RecyclerView) {
        val viewHeight = view.height
        val displayDensity = view.resources.displayMetrics.density
        // Pulls that arrive while no drag is open are not counted.
        if (!tracker.dragging) {
            tracker.debugLog("stage=pull_skip gesture_id=${tracker.gestureId} reason=not_dragging")
            return
        }
        // Zero, negative, NaN or infinite deltas are dropped, so the total only grows.
        if (deltaDistance.isFinite().not() || deltaDistance <= 0f) {
            tracker.debugLog("stage=pull_skip gesture_id=${tracker.gestureId} reason=invalid_delta delta_distance=$deltaDistance")
            return
        }
        // A zero height or a bad density would make the dp value zero, infinite or NaN.
        if (viewHeight <= 0 || displayDensity.isFinite().not() || displayDensity <= 0f) {
            tracker.debugLog("stage=pull_skip gesture_id=${tracker.gestureId} reason=invalid_dimensions height_px=$viewHeight density=$displayDensity")
            return
        }
        val deltaDp = deltaDistance * viewHeight.toFloat() / displayDensity
        if (deltaDp.isFinite().not() || deltaDp <= 0f) {
            tracker.debugLog("stage=pull_skip gesture_id=${tracker.gestureId} reason=invalid_size delta_size_dp=$deltaDp")
            return
        }
        // The start time is taken at the first accepted pull rather than at drag start, which
        // leaves out any scrolling before the list reached the top.
        if (tracker.pullStartMillis == null) {
            tracker.pullStartMillis = tracker.nowMillis()
            tracker.debugLog("stage=effective_pull_start gesture_id=${tracker.gestureId}")
        }
        tracker.pullSizeDp += deltaDp
        tracker.debugLog("stage=pull gesture_id=${tracker.gestureId} delta_dp=$deltaDp total_dp=${tracker.pullSizeDp}")
    }

    private fun onEdgeRelease() {
        // With the dragging flag already off there is no open drag to finish, so the release is
        // only logged.
        if (!tracker.dragging) {
            tracker.debugLog("stage=edge_release gesture_id=${tracker.gestureId} action=already_finished")
            return
        }
        tracker.debugLog("stage=edge_release gesture_id=${tracker.gestureId} action=finish_drag")
        tracker.finishGesture("edge_release")
    }

    /**
     * The effect only forwards events: both onPull overloads pass just deltaDistance and ignore
     * the displacement, onAbsorb ignores flings, and draw returns false, so no glow is painted and
     * no redraw is requested.
     */
    private class PullEdgeEffect(
        context: Context,
        private val onPull: ((Float) -> Unit)?,
        private val onRelease: (() -> Unit)?,
    ) : EdgeEffect(context) {
        override fun onPull(deltaDistance: Float) {
            onPull?.invoke(deltaDistance)
        }

        override fun onPull(deltaDistance: Float, displacement: Float) {
            onPull?.invoke(deltaDistance)
        }

        override fun onRelease() {
            onRelease?.invoke()
        }

        override fun onAbsorb(velocity: Int) = Unit

        override fun draw(canvas: Canvas): Boolean = false
    }

    private companion object {
        private const val TAG = "HomePullDownAtTop"

        /**
         * Turns scroll-state and edge-direction constants into log labels, falling back to
         * unknown_ followed by the raw value.
         */
        private fun Int.scrollStateName(): String {
            return when (this) {
                RecyclerView.SCROLL_STATE_IDLE -> "idle"
                RecyclerView.SCROLL_STATE_DRAGGING -> "dragging"
                RecyclerView.SCROLL_STATE_SETTLING -> "settling"
                else -> "unknown_$this"
            }
        }

        private fun Int.directionName(): String {
            return when (this) {
                RecyclerView.EdgeEffectFactory.DIRECTION_LEFT -> "left"
                RecyclerView.EdgeEffectFactory.DIRECTION_TOP -> "top"
                RecyclerView.EdgeEffectFactory.DIRECTION_RIGHT -> "right"
                RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM -> "bottom"
                else -> "unknown_$this"
            }
        }
    }
}

package com.ss.android.business.homepagev2.mvi

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * State lives in Ref holders so it can be shared with other listeners on the same view.
 */
internal class HomeGridGestureTouchListener(
    private val downX: Ref.FloatRef,
    private val downY: Ref.FloatRef,
    private val direction: Ref.ObjectRef<HomeAskGestureDirection>,
    private val menuWasShowingOnDown: Ref.BooleanRef,
    private val homeGridView: HomeGridMVIView,
    private val isGestureActive: Ref.BooleanRef,
    private val touchSlop: Int,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX.element = event.x
                downY.element = event.y
                // Each down starts a fresh classification; the direction is settled at most once
                // per gesture.
                direction.element = HomeAskGestureDirection.PENDING
                // Snapshot at down, so later actions use the askMeAnything state the gesture began
                // with, even if it changes mid-gesture.
                menuWasShowingOnDown.element = homeGridView.binding.homeAskComposerView.mediaMenuOverlay.isViewAttached()
                isGestureActive.element = true
                // Returning true on down is needed to receive the following MOVE and UP events.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // While PENDING, every move re-classifies and dispatches an action; once the
                // direction leaves PENDING, later moves do nothing.
                if (isGestureActive.element && direction.element == HomeAskGestureDirection.PENDING) {
                    val nextDirection = HomeAskGestureClassifier.classifyDirection(
                        deltaX = event.x - downX.element,
                        deltaY = event.y - downY.element,
                        slopPx = touchSlop,
                    )
                    direction.element = nextDirection
                    val action = HomeAskGestureClassifier.resolveOverlayAction(
                        direction = nextDirection,
                        hasPointerDown = false,
                        isMediaMenuOpen = menuWasShowingOnDown.element,
                    )
                    homeGridView.handleOverlayAction(action)
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                // A gesture that never left the touch slop counts as a click.
                if (isGestureActive.element && direction.element == HomeAskGestureDirection.PENDING) {
                    v.performClick()
                }
                // Cleared on UP and CANCEL, so stray events do nothing until the next down.
                isGestureActive.element = false
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                isGestureActive.element = false
                return true
            }

            else -> return true
        }
    }
}

/*
 * Decides, for each touch stream on the home grid RecyclerView, whether to take the gesture away
 * from its children for the ask entrance. A DOWN only records the position and state and never
 * intercepts. Later MOVEs in the PENDING state are classified against the touch slop, and a
 * downward drag calls handleInputFocus and claims the rest of the gesture. A touch still PENDING
 * at UP counts as a tap. touchState and menuWasShowingOnDown carry data from DOWN to later events
 * and are cleared on UP or CANCEL, either here or in onTouchEvent.
 */
package com.ss.android.business.homepagev2.mvi

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.business.homepagev2.mvi.HomeGridMVIView.HomeAskRecyclerTouchState
import com.ss.android.business.homepagev2.widget.HomeAskMeAnythingView

internal class HomeGridRecyclerTouchListener(
    private val homeGridView: HomeGridMVIView,
) : RecyclerView.OnItemTouchListener {

    /**
     * Scaled touch slop in pixels, handed to the classifier along with each MOVE offset.
     */
    private val touchSlop = ViewConfiguration.get(homeGridView.binding.root.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    /**
     * Composer visibility as of DOWN, passed to handleInputFocus on either a downward drag or a
     * tap.
     */
    private var menuWasShowingOnDown = false
    private var touchState = HomeAskRecyclerTouchState.IDLE

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                menuWasShowingOnDown = homeGridView.isComposerVisible()
                // With the feature flag on, this is true whatever the composer state; with it off,
                // it follows isComposerVisible.
                val composerVisible = homeGridView.binding.featureConfig.askMeAnything.isEnabled
                    || homeGridView.isComposerVisible()
                val inputFocused = homeGridView.binding.askMeAnythingView.presentationMode ==
                    HomeAskMeAnythingView.PresentationMode.LEGACY_INPUT &&
                    homeGridView.binding.askMeAnythingView.inputEditText.hasFocus()
                val isVisible = composerVisible || inputFocused
                if (isVisible) {
                    // Touches landing inside the child under the finger are left to that child.
                    val child = rv.findChildViewUnder(e.x, e.y)
                    // Uses rawX and rawY, the screen coordinates, rather than the
                    // RecyclerView-local x and y stored above.
                    if (child != null && homeGridView.isTouchInside(child, e.rawX.toInt(), e.rawY.toInt())) {
                        touchState = HomeAskRecyclerTouchState.PASS_THROUGH
                        return false
                    }
                    // Undecided: the next MOVEs or the UP choose between a drag, pass-through and
                    // a tap.
                    touchState = HomeAskRecyclerTouchState.PENDING
                    return false
                }
                touchState = HomeAskRecyclerTouchState.PASS_THROUGH
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                // Only PENDING is re-classified; once another state is chosen it holds until the
                // gesture ends.
                return when (touchState) {
                    HomeAskRecyclerTouchState.PENDING -> {
                        val direction = HomeAskGestureClassifier.classifyDirection(
                            offsetX = e.x - downX,
                            offsetY = e.y - downY,
                            touchSlop = touchSlop,
                        )
                        when (direction) {
                            // The classifier has not decided yet, so keep waiting without
                            // intercepting.
                            HomeAskGestureDirection.PENDING -> false
                            HomeAskGestureDirection.PASS_THROUGH -> {
                                touchState = HomeAskRecyclerTouchState.PASS_THROUGH
                                false
                            }

                            HomeAskGestureDirection.DOWNWARD -> {
                                homeGridView.handleInputFocus(focusInputWithoutShow = menuWasShowingOnDown)
                                // Returning true makes RecyclerView send the rest of this gesture
                                // to onTouchEvent and cancel it for the child underneath.
                                touchState = HomeAskRecyclerTouchState.CONSUMING_DISMISS
                                true
                            }
                        }
                    }

                    HomeAskRecyclerTouchState.CONSUMING_DISMISS -> true
                    HomeAskRecyclerTouchState.IDLE,
                    HomeAskRecyclerTouchState.PASS_THROUGH -> false
                }
            }

            MotionEvent.ACTION_UP -> {
                // Example: a DOWN in empty space with the entrance active sets PENDING; if no MOVE
                // leaves that state, the UP is a tap, focus is handled and true is returned to
                // consume the UP.
                val isTap = touchState == HomeAskRecyclerTouchState.PENDING
                if (isTap) {
                    homeGridView.handleInputFocus(focusInputWithoutShow = menuWasShowingOnDown)
                }
                resetState()
                return isTap
            }

            MotionEvent.ACTION_CANCEL -> {
                // touchState is read before the reset runs.
                return touchState == HomeAskRecyclerTouchState.CONSUMING_DISMISS.also {
                    resetState()
                }
            }

            else -> return touchState == HomeAskRecyclerTouchState.CONSUMING_DISMISS
        }
    }

    /**
     * Once interception has returned true, RecyclerView delivers the remaining events here, so the
     * final UP or CANCEL of a consumed dismiss drag resets the state in this method.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        if (e.actionMasked == MotionEvent.ACTION_UP ||
            e.actionMasked == MotionEvent.ACTION_CANCEL
        ) {
            resetState()
        }
    }

    /**
     * Disallow requests from children are ignored, so touchState stays as it is until the next
     * DOWN overwrites it.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    private fun resetState() {
        touchState = HomeAskRecyclerTouchState.IDLE
        menuWasShowingOnDown = false
    }
}

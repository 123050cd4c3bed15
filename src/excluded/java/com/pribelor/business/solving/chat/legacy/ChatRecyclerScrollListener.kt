/*
 * Shows or hides the chat screen's bottom container and bottom sheet based on list scrolling.
 * onScrolled sums vertical movement in one direction and acts once the sum passes threshold.
 * onScrollStateChanged reacts when scrolling stops at the end of the list. The three Ref cells
 * keep state across callbacks and can be shared with the code that created them.
 */
package com.pribelor.business.solving.chat.legacy

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

class ChatRecyclerScrollListener(
    private val activity: ChatActivity,
    private val accumulatedDy: Ref.IntRef,
    private val wasAtBottom: Ref.ObjectRef<Boolean?>,
    private val lastDy: Ref.IntRef,
    private val threshold: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val isAtBottom = !recyclerView.canScrollVertically(1)

        if (newState == RecyclerView.SCROLL_STATE_IDLE && isAtBottom) {
            // After the container is shown, the last adapter index is passed to h; takeIf skips
            // this when the adapter is empty.
            activity.bottomContainer.showBottomContainer {
                // keep the last item in view
                (activity.adapter.itemCount - 1).takeIf { it >= 0 }?.let {
                    recyclerView.h(it)
                }
            }
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            accumulatedDy.element = 0
        }

        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> wasAtBottom.element = isAtBottom
            RecyclerView.SCROLL_STATE_IDLE -> {
                // The sheet shows only after a gesture that began at the end (recorded on
                // DRAGGING) and also settled there. Resetting to null on every IDLE stops an
                // earlier drag's value from counting later.
                if (wasAtBottom.element == true && isAtBottom) {
                    activity.bottomSheetBehavior.show(false) {
                        (activity.adapter.itemCount - 1).takeIf { it >= 0 }?.let {
                            recyclerView.h(it)
                        }
                    }
                }
                wasAtBottom.element = null
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // a change of direction restarts the accumulated distance
        if (lastDy.element * dy < 0) {
            accumulatedDy.element = 0
        }
        lastDy.element = dy
        accumulatedDy.element += dy

        // With threshold 50, dy values of 30 and 30 sum to 60 and show the container. A following
        // dy of -10 first resets the sum, so hiding needs more than 50 of movement the other way.
        when {
            accumulatedDy.element > threshold -> activity.bottomContainer.showBottomContainer()
            accumulatedDy.element < -threshold -> {
                activity.bottomContainer.hideBottomContainer()
                activity.bottomSheetBehavior.hide()
            }
        }
    }
}

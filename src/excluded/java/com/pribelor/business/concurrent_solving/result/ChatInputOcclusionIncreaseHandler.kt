package com.pribelor.business.concurrent_solving.result

/**
 * Handles an expected increase of the chat input occlusion height.
 *
 * Negative deltas count as zero. A positive delta is added to the tracked
 * position when that position is already positive or the controller is at
 * its threshold; the controller's layout is updated afterwards in every case.
 *
 * @property receiver The scroll controller whose position is incremented.
 */
class ChatInputOcclusionIncreaseHandler(private val receiver: ConcurrentScrollController) :
    (Int) -> Unit {
    /**
     * @param delta the occlusion height increase.
     */
    override fun invoke(delta: Int) {
        val recyclerView = receiver.mRecyclerView
        val isAtThreshold = receiver.isAtThreshold()
        // A shrink never moves the position. For example, a delta of -5 becomes 0.
        val increase = if (delta < 0) 0 else delta
        if (increase != 0) {
            val current = recyclerView.position
            // If the position is 0 and the controller is not at its threshold, the position stays
            // at 0.
            if (current > 0 || isAtThreshold) {
                recyclerView.position = current + increase
            }
        }
        // This runs even when the position did not change, including for zero or negative deltas.
        receiver.updateLayoutListener()
    }
}

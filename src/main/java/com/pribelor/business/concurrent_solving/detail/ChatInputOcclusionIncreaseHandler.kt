/*
 * Shifts the scroll controller's position when the chat input covers more of the content. The
 * layout listener is refreshed on every path.
 */
package com.pribelor.business.concurrent_solving.detail

import com.pribelor.business.concurrent_solving.result.ConcurrentScrollController

internal class ChatInputOcclusionIncreaseHandler(
    private val receiver: ConcurrentScrollController
) : (Int) -> Unit {
    override fun `invoke`(delta: Int) {
        val state = receiver.state
        val shouldFollowNewContent = receiver.isAtThreshold()
        // Negative deltas are clamped to zero, so a shrinking occlusion never moves the position.
        // For example, a delta of -12 only refreshes the listener.
        val safeDelta = maxOf(0, delta)
        if (safeDelta == 0) {
            receiver.updateLayoutListener()
            return
        }
        // Shift only when already offset or when following new content
        if (state.position > 0 || shouldFollowNewContent) {
            // At position 0 and not at the threshold, the position stays 0. At position 40 with a
            // delta of 16, it becomes 56.
            state.position += safeDelta
        }
        receiver.updateLayoutListener()
    }
}

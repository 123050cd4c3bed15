/*
 * Cancels a pending chat-input session: resets media state, cancels and clears the fragment's
 * session, then hides voice input and unlocks pending submission.
 */
package com.ss.android.business.homepagev2

import com.ss.android.business.homepagev2.mvi.HomeGridMVIView

internal class HomeAskCancelCallback(
    private val fragment: HomeGridFragment,
    private val homeGridView: HomeGridMVIView
) : () -> Unit {
    override fun invoke() {
        fragment.mediaState.reset()
        fragment.pendingSession?.cancel()
        fragment.pendingSession = null
        homeGridView.voiceVisible = false
        homeGridView.binding.chatInput.setPendingSubmissionLocked(false)
    }
}

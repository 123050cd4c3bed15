/*
 * Moves a pending chat-input session, looked up by id, out of the transfer store and into this
 * fragment. The entry's upload job is cancelled. The session's old view, upload callbacks and
 * submit flags are cleared, and its attachment changes are rebound to this grid view.
 */
package com.ss.android.business.homepagev2

import com.pribelor.common.business.chatinput.media.ChatInputPendingTransferStore
import com.ss.android.business.homepagev2.mvi.HomeGridMVIView

internal class HomeAskSessionTakeoverCallback(
    private val homeGridView: HomeGridMVIView,
    private val fragment: HomeGridFragment,
) : (String) -> Unit {
    override fun invoke(id: String) {
        // Take the pending session out of the transfer store and stop its running job
        ChatInputPendingTransferStore.pendingEntries.remove(id)?.let { entry ->
            entry.uploadJob.cancel(null)
            entry.session
        }?.also { session ->
            session.boundView = null
            session.onUploadSuccess = null
            session.onUploadFailure = null
            session.autoSubmit = false
            session.submitPending = false
            fragment.pendingSession = session
            session.onAttachmentsChanged = {
                fragment.bindAttachments(homeGridView, session.attachments)
            }
            // Binds the current attachments at once, and the callback set above handles later
            // changes.
            fragment.bindAttachments(homeGridView, session.attachments)
        }
        // Runs whether or not an entry was found, so an unknown id still hides voice input and
        // unlocks submission.
        homeGridView.voiceVisible = false
        homeGridView.binding.chatInput.setPendingSubmissionLocked(false)
    }
}

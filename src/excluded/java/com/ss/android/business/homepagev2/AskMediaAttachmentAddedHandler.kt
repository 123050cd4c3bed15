/*
 * Adds a chat-input attachment to the home grid. When the basic QA experience flag is on, the
 * attachment goes into the fragment's pending session; otherwise the coordinator merges it with
 * the view's attachments and the fragment binds the result.
 */
package com.ss.android.business.homepagev2

import app.chatinput.config.ChatInputAttachment
import com.pribelor.common.business.chatinput.media.ChatInputMediaCoordinator
import com.ss.android.business.homepagev2.mvi.HomeGridMVIView
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy

class AskMediaAttachmentAddedHandler(
    private val coordinator: ChatInputMediaCoordinator,
    private val homeGridView: HomeGridMVIView,
    private val fragment: HomeGridFragment,
) : (ChatInputAttachment) -> Unit {
    override fun invoke(attachment: ChatInputAttachment) {
        if (ElsaZoTutorServiceProxy.instance.isQaBasicExperienceEnabled()) {
            fragment.getOrCreatePendingSession(coordinator, homeGridView).addAttachment(attachment)
            return
        }
        // The current attachments are read once, before the coordinator merges, and the whole
        // returned list is bound back.
        fragment.bindAttachments(
            homeGridView = homeGridView,
            attachments = coordinator.addAttachment(attachment, homeGridView.getAttachments()),
        )
    }
}

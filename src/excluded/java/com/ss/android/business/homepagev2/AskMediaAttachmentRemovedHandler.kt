/*
 * Removes an attachment from the home grid composer only when the basic QA experience flag is off,
 * and does nothing when it is on. The removal runs through the fragment's mediaState in the view
 * lifecycle scope, and the coordinator's result is bound back by the fragment.
 */
package com.ss.android.business.homepagev2

import androidx.lifecycle.lifecycleScope
import app.chatinput.config.ChatInputAttachment
import com.pribelor.common.business.chatinput.media.ChatInputMediaCoordinator
import com.ss.android.business.homepagev2.mvi.HomeGridMVIView
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy

class AskMediaAttachmentRemovedHandler(
    private val fragment: HomeGridFragment,
    private val coordinator: ChatInputMediaCoordinator,
    private val homeGridView: HomeGridMVIView,
) : (ChatInputAttachment) -> Unit {
    override fun invoke(attachment: ChatInputAttachment) {
        if (ElsaZoTutorServiceProxy.instance.isQaBasicExperienceEnabled()) {
            return
        }
        // With no view lifecycle owner there is no view to update, so the removal is dropped
        // without any feedback.
        fragment.getNullableViewLifecycleOwner()?.lifecycleScope?.let { lifecycleScope ->
            fragment.mediaState.launch(lifecycleScope) {
                coordinator.removeAttachment(
                    attachment = attachment,
                    currentAttachments = { homeGridView.getAttachments() },
                    onSuccess = { attachments ->
                        fragment.bindAttachments(homeGridView, attachments)
                    },
                )
            }
        }
    }
}

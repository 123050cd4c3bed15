/*
 * Starts the media coordinator's pick-and-upload flow for one media source. The callbacks passed
 * in read and replace the chat input's draft attachments and dismiss the media keyboard. A failed
 * result is only logged with the source and scene, not rethrown to the caller.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.pribelor.common.business.chatinput.view.ChatInputView
import logging.Logger

internal suspend fun requestInputMediaTask(
    fragment: TutorChatFragment,
    source: ChatInputMediaSource,
    tutorChatInputView: ChatInputView,
) {
    fragment.mediaCoordinatorLazy.value.pickAndUploadMedia(
        source = source,
        getPendingAttachments = RequestInputMediaAttachmentsProvider(fragment),
        maximumAttachmentCount = fragment.currentInputConfig?.maximumAttachmentCount ?: 9,
        setPendingAttachments = RequestInputMediaAttachmentsSetter(fragment),
        onDismissKeyboard = RequestInputMediaCoordinatorDismissAction(fragment, tutorChatInputView),
    ).onFailure { error ->
        Logger.holder.e(
            tag = "TutorChatFragment",
            msg = "pick and upload media failed, source=$source scene=${fragment.payload.scene.source}",
            throwable = error,
        )
    }
}

/*
 * Turns a chat-input draft with media into a pending tutor message. The media coordinator prepares
 * the draft, and each prepared image becomes a resource record. The text and resources then go to
 * submitPendingMessage with the tab and answer-mode snapshots the caller took. When preparation
 * fails, the message is not sent, the input's attachments are marked as failed, and the error is
 * logged with the scene.
 */
package com.pribelor.business.glivetutor.tutorchat

import app.chatinput.config.ChatInputDraft
import com.pribelor.common.business.chatinput.core.SubmissionMapper
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.service.glivetutor.TutorChatResourceInfo
import logging.LogDelegator

internal suspend fun TutorChatFragment.submitMediaInputDraft(
    draft: ChatInputDraft,
    tabSnapshot: String,
    answerModeSnapshot: String,
) {
    mediaCoordinator.prepareSubmission(draft).onSuccess { prepared ->
        val resources = prepared.imageResources.mapNotNull { image ->
            if (image.resourceUri.isNullOrBlank() || image.resourceUrl.isNullOrBlank()) {
                null
            } else {
                TutorChatResourceInfo(
                    resourceUri = image.resourceUri,
                    width = image.width,
                    height = image.height,
                    url = image.resourceUrl,
                    thumbnailUrl = image.thumbnailUrl,
                    localPath = GeckoDelegate.toAvailableLocalImageResourceUrl(image.localPath),
                )
            }
        }
        // Images without a URI or URL are dropped above, so a size mismatch (e.g. 3 prepared, 2
        // kept) aborts the whole send rather than sending a partial set.
        if (resources.size != prepared.imageResources.size) {
            binding?.chatInput?.let { chatInput ->
                chatInput.attachments = SubmissionMapper.markMissingDataAsFailed(chatInput.buildDraft().attachments)
            }
            return@onSuccess
        }

        submitPendingMessage(
            isHaveVoiceContent = if ((prepared.extension["is_have_voice_content"] as? Number)?.toInt() == 1) {
                1
            } else {
                0
            },
            question = prepared.text.trim(),
            tabSnapshot = tabSnapshot,
            answerModeSnapshot = answerModeSnapshot,
            resources = resources,
        )
    }.onFailure { throwable ->
        binding?.chatInput?.let { chatInput ->
            chatInput.attachments = SubmissionMapper.markMissingDataAsFailed(chatInput.buildDraft().attachments)
        }
        LogDelegator.instance.e(
            "TutorChatFragment",
            "prepare media submission failed, scene=${payload.scene.source}",
            throwable,
        )
    }
}

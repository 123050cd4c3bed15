/*
 * Turns a submitted draft into a tutor chat payload when the basic QA experience flag is on, and
 * returns null when the flag is off or a step fails. The fragment's pending session starts with
 * the draft, and its ordered attachments become resource info entries. The session then goes to
 * the pending transfer store, the fragment drops its reference to it, and the composer is locked
 * while the submission is pending.
 */
package com.ss.android.business.homepagev2

import app.chatinput.config.ChatInputDraft
import com.pribelor.common.business.chatinput.media.ChatInputMediaCoordinator
import com.pribelor.common.business.chatinput.media.ChatInputMediaPayloads
import com.pribelor.common.business.chatinput.media.ChatInputPendingTransferStore
import com.ss.android.business.homepagev2.mvi.HomeGridMVIView
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import com.ss.android.service.glivetutor.TutorChatInputPayload
import com.ss.android.service.glivetutor.TutorChatResourceInfo

class AskMediaDraftSubmitHandler(
    private val fragment: HomeGridFragment,
    private val homeGridView: HomeGridMVIView,
    private val coordinator: ChatInputMediaCoordinator,
) : (ChatInputDraft) -> TutorChatInputPayload? {
    override fun invoke(draft: ChatInputDraft): TutorChatInputPayload? {
        if (!ElsaZoTutorServiceProxy.instance.isQaBasicExperienceEnabled()) return null

        val session = fragment.getOrCreatePendingSession(coordinator, homeGridView)
        // The converted array is thrown away. Only a null result matters, and it stops the submit
        // before the session starts.
        ChatInputMediaPayloads.toPayloadArray(
            draft.attachments,
            GeckoDelegate::toAvailableLocalImageResourceUrl,
            false,
        ) ?: return null

        // A null id ends the submit with no payload, and the session stays on the fragment as
        // pending.
        val sessionId = session.startSession(draft) ?: return null
        // Pictures follow the session's attachment order, not the draft's attachment list.
        val pictureInfo = session.orderedAttachments().map { attachment ->
            TutorChatResourceInfo(
                tos_key = attachment.tosKey,
                image_width = attachment.imageWidth,
                image_height = attachment.imageHeight,
                resourceUrl = attachment.resourceUrl,
                resourceThumbnailUrl = attachment.resourceThumbnailUrl,
                localPath = GeckoDelegate.toAvailableLocalImageResourceUrl(attachment.localPath),
            )
        }
        ChatInputPendingTransferStore.register(session)
        fragment.pendingSession = null
        homeGridView.voiceVisible = true
        homeGridView.binding.composer.setPendingSubmissionLocked(true)
        // The query text is trimmed, and the session id ties this payload to the session that was
        // just registered.
        return TutorChatInputPayload(
            queryText = draft.text.trim(),
            pictureInfo = pictureInfo,
            chatInputSessionId = sessionId,
        )
    }
}

/*
 * Turns callbacks from the chat input widget into changes on the shared view: it saves drafts to
 * the session store, updates attachments and dispatches SolvingEvent actions through view.handle.
 * Most handlers first resolve the current chat input session id and read or write that session's
 * draft state. Media and attachment handlers then take one of two routes: the pending-input
 * binding when the placeholder is enabled and isCymemexEnabled is true, or otherwise the
 * per-session media states and coordinators. Several callbacks are deliberate no-ops.
 */
package com.pribelor.business.concurrent_solving.result

import androidx.lifecycle.lifecycleScope
import app.chatinput.config.AuxiliaryActionConfiguration
import app.chatinput.config.ChatInputAttachment
import app.chatinput.config.ChatInputDraft
import app.chatinput.config.EmptyActionConfiguration
import chatinputmodel.hasVoiceContent
import com.pribelor.common.business.chatinput.core.ChatInputListener
import com.pribelor.common.business.chatinput.core.SubmissionMapper
import com.pribelor.common.business.chatinput.core.SubmitOutcome
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource
import com.pribelor.common.business.chatinput.model.PresentationState
import com.pribelor.common.business.chatinput.model.SubmissionBlockingReason
import com.ss.android.business.chatinput.media.ChatImagePreviewHelper
import org.json.JSONObject
import app.cyrotor.action.SolvingEvent

class BottomInputListener(private val view: CyroTorView) : ChatInputListener {
    override fun onQuestionChanged(draft: ChatInputDraft) {
        // Returning early while restoring means a restored draft is neither saved again nor run
        // through the quote-removal check.
        if (view.isRestoringChatInput) return

        val chatInputId = view.currentChatInputSession()
        // The old draft must be read before saveDraft below overwrites it; otherwise the
        // comparison would always see the new draft. For example, an old quotation that is
        // non-null and a new one that is null gives true.
        val oldDraft = view.chatInputSessionStore.getDraftState(chatInputId).draft
        val isDeleteQuoteEvent = oldDraft.quotation != null && draft.quotation == null
        view.chatInputSessionStore.saveDraft(chatInputId, draft)
        if (isDeleteQuoteEvent) {
            view.answerWebViewController.onQuotationRemoved()
            // Once the quote is gone, the draft source falls back to the same value that
            // onVoiceEnabledChanged sets for drafts without a quotation.
            view.chatInputSessionStore.setDraftSource(
                chatInputId,
                "free_dialogue_entrance",
            )
        }
        // This runs after the store is updated, so the refreshed UI reads the saved draft.
        view.updateChatInputState()
    }

    override fun onSubmitClick() = Unit

    override fun onSubmissionBlocked(reason: SubmissionBlockingReason) = Unit

    override fun onClearInput() {
        if (view.hasPendingChatInput()) return

        view.answerWebViewController.onInputCleared()
    }

    override fun onQuestionRemoved(draft: ChatInputDraft) {
        // 众包判题
        if (view.lastPlaceholderEnabled == true && view.isCymemexEnabled() && draft.attachments.isNotEmpty()) {
            // The whole draft goes to the pending input with an empty JSON object and skips
            // SubmissionMapper. The `== true` check treats a null flag as disabled.
            view.getPendingInput(
                currentChatInputId = view.currentChatInputSession(),
            ).submit(draft, JSONObject())
            return
        }

        val chatInputId = view.currentChatInputSession()
        // Empty does nothing. DraftChanged stores the mapped draft and pushes its attachments to
        // the view. Ready dispatches the submission.
        when (val outcome = SubmissionMapper.map(draft)) {
            SubmitOutcome.Empty -> return
            is SubmitOutcome.DraftChanged -> {
                view.chatInputSessionStore.saveDraft(chatInputId, outcome.draft)
                view.setChatInputAttachments(
                    chatInputId = chatInputId,
                    attachments = outcome.draft.attachments,
                )
            }
            is SubmitOutcome.Ready -> {
                val submission = outcome.submission
                val placeholderEnabled = view.lastPlaceholderEnabled == true
                // With the placeholder off, a submission that has attachments is dropped silently,
                // while a text-only one still goes through.
                if (!placeholderEnabled && submission.attachments.isNotEmpty()) return
                // The source is read from the store at dispatch time, and voice content is checked
                // on the original draft rather than on the mapped submission.
                view.handle(
                    SolvingEvent.ObleLiaSubmitted(
                        submission.text,
                        submission.quotation?.content,
                        view.chatInputSessionStore.getDraftState(chatInputId).source,
                        submission.attachments,
                        hasVoiceContent(draft),
                    ),
                )
                // The input is cleared only when the placeholder is off, using the session id as
                // it stands now.
                if (!placeholderEnabled) {
                    view.clearChatInput(view.currentChatInputSession())
                }
            }
        }
    }

    override fun onMediaSelected(source: ChatInputMediaSource, attachmentOptions: Int) {
        // 埋点
        view.handle(SolvingEvent.ObleLiaMediaSourceClicked(source))

        val chatInputId = view.currentChatInputSession()
        // A null flag counts as disabled here. The tracking event above has already been sent
        // before the hint is shown.
        if (view.lastPlaceholderEnabled != true) {
            view.binding.chatInputView.showDisabledHint()
            return
        }

        // 众包判题
        if (view.isCymemexEnabled()) {
            val binding = view.getPendingInput(
                currentChatInputId = chatInputId,
            )
            // The web controller's listener is set before the media request starts.
            view.answerWebViewController.mediaRequestListener = view.ChatInputMediaRequestCallback()
            // The value passed is the current attachment count plus the incoming value; for
            // example, 2 existing attachments and 3 gives 5.
            binding.mediaHelper().requestMedia(
                source = source,
                attachmentOptions = binding.mediaHelper().attachments.size + attachmentOptions,
                callback = view.ChatInputMediaRequestCallback2(),
            )
        } else {
            // This snapshot of the attachments is taken before the job launches and is passed to
            // it as previousAttachments.
            val attachments = view.chatInputSessionStore.getDraftState(chatInputId).draft.attachments
            // This throws IllegalArgumentException if no media state is registered for the
            // session.
            val mediaState = requireNotNull(view.chatInputMediaStates[chatInputId])
            // The job runs in the lifecycle owner's lifecycleScope, so it is cancelled when that
            // lifecycle is destroyed.
            mediaState.launch(view.lifecycleOwner.lifecycleScope) {
                view.ChatInputMediaRequestJob(
                    chatInputId = chatInputId,
                    source = source,
                    previousAttachments = attachments,
                    attachmentOptions = attachmentOptions,
                )
            }
        }
    }

    override fun onCountChanged(count: Int) {
        // The input counts as active when the current draft has content or a shortcut accessory is
        // present.
        view.bottomInsetController.onCountChanged(
            count,
            isChatInputActive = view.chatInputSessionStore.getDraftState(view.currentChatInputSession()).draft.hasContent || view.hasShortcutAccessory,
        )
    }

    override fun onAnswerRemoved(attachment: ChatInputAttachment) {
        // 众包判题
        if (view.lastPlaceholderEnabled == true && view.isCymemexEnabled()) {
            // Hide is dispatched in both branches before the attachment is removed.
            view.handle(SolvingEvent.Hide)
            view.getPendingInput(
                currentChatInputId = view.currentChatInputSession(),
            ).mediaHelper().removeAttachment(
                attachment = attachment,
            )
        } else {
            // 埋点
            view.handle(SolvingEvent.Hide)

            val chatInputId = view.currentChatInputSession()
            // The coordinator builds the new list from the draft's current attachments, and the
            // result goes back through setChatInputAttachments. A missing coordinator throws.
            val coordinator = requireNotNull(view.chatInputMediaCoordinators.value[chatInputId])
            val updatedAttachments = coordinator.removeAttachment(attachment, view.chatInputSessionStore.getDraftState(chatInputId).draft.attachments)
            view.setChatInputAttachments(
                chatInputId = chatInputId,
                attachments = updatedAttachments,
            )
        }
    }

    override fun onRequestRetry(attachment: ChatInputAttachment) {
        val chatInputId = view.currentChatInputSession()
        // A retry always takes the media-state path, whatever the placeholder or Cymemex flags
        // say.
        val binding = requireNotNull(view.chatInputMediaStates[chatInputId])
        binding.launch(view.lifecycleOwner.lifecycleScope) {
            // The coordinator is looked up when the launched block runs. On success the output is
            // dispatched with the session id; on failure the uploading attachment is restored.
            requireNotNull(view.chatInputMediaCoordinators.value[chatInputId]).retryUpload(
                attachment = attachment,
                onLoaded = { output ->
                    view.handle(SolvingEvent.ObleLiaSolvingRequested(chatInputId, output))
                },
                onLoadFailed = {
                    view.restoreUploadingAttachment(chatInputId)
                },
            )
        }
    }

    override fun onDraftUpdated(config: EmptyActionConfiguration) = Unit

    override fun onResultSelected(config: AuxiliaryActionConfiguration) = Unit

    override fun onVoiceStarted() = Unit

    override fun onVoiceCancelled() {
        view.handle(SolvingEvent.Show)
    }

    override fun onAttachmentPreview(index: Int, attachments: List<ChatInputAttachment>) {
        val context = view.binding.root.context
        // The preview opens at the given index within the passed list.
        ChatImagePreviewHelper.preview(context, attachments, index)
    }

    override fun onVoiceEnabledChanged(enabled: Boolean) {
        // The scroll controller is updated for both enable and disable.
        view.scrollController.updatePendingState(enabled)
        if (!enabled) {
            // Clearing the flag on disable lets the next enable dispatch Open again.
            view.needsScrollRestore = false
            return
        }

        val chatInputId = view.currentChatInputSession()
        // A draft that has a quotation keeps its existing source.
        if (view.chatInputSessionStore.getDraftState(chatInputId).draft.quotation == null) {
            view.chatInputSessionStore.setDraftSource(
                chatInputId,
                "free_dialogue_entrance",
            )
        }
        view.binding.chatInputView.setPresentationState(
            PresentationState.KEYBOARD_VISIBLE,
        )
        // Open is sent once per enable cycle. Enable sends Open, a second enable sends nothing,
        // and after a disable the next enable sends Open again.
        if (view.needsScrollRestore) return
        view.needsScrollRestore = true
        view.handle(SolvingEvent.Open)
    }

    override fun setLoading(isLoading: Boolean) = Unit
}
